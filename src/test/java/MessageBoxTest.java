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
		// proceed blocks until a button is pressed, so it runs on its own thread.
		FutureTask<Button> respuesta = new FutureTask<Button>(caja::proceed);
		new Thread(respuesta).start();
		// Los huecos que rellena el centinela no se muestran
		assertEquals(3, MessageBox.NO.getParent().getComponentCount());
		// Se pulsa hasta que proceed vuelve: una pulsacion antes de que el dialogo espere no lo despierta
		while (!respuesta.isDone()) {
			Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(
				new ActionEvent(MessageBox.NO, ActionEvent.ACTION_PERFORMED, "No"));
			Thread.sleep(50);
		}
		// The pressed button is returned as the same shared static instance, not as a copy or a
		// label.
		assertSame(MessageBox.NO, respuesta.get());
	}//devuelveElBotonPulsado

} //MessageBoxTest
