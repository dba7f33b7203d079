import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.util.concurrent.FutureTask;

import org.junit.Test;

public class MessageBoxTest
{
	@Test(timeout = 30000)
	public void devuelveElBotonPulsado() throws Exception {
		MessageBox caja = new MessageBox(new Frame(), "Setup", "Continuar?", MessageBox.YES, MessageBox.NO, MessageBox.CANCEL);
		FutureTask<Button> respuesta = new FutureTask<Button>(caja::proceed);
		new Thread(respuesta).start();
		while (!caja.isShowing())
			Thread.sleep(10);
		// Los huecos que rellena el centinela no se muestran
		assertEquals(3, MessageBox.NO.getParent().getComponentCount());
		Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(
			new ActionEvent(MessageBox.NO, ActionEvent.ACTION_PERFORMED, "No"));
		assertSame(MessageBox.NO, respuesta.get());
	}//devuelveElBotonPulsado

} //MessageBoxTest
