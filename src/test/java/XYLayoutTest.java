/*
 * Checks that XYLayout places each component at the x, y, width and height given in its string
 * constraint once doLayout runs on the panel.
 */
import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Rectangle;

import org.junit.Test;

public class XYLayoutTest
{
	@Test
	public void colocaSegunLasRestricciones() {
		Panel panel = new Panel(new XYLayout(200, 100));
		Label etiqueta = new Label("a");
		Button boton = new Button("b");
		panel.add("10,20,30,40", etiqueta);
		panel.add("50,60,70,8", boton);
		panel.doLayout();
		assertEquals(new Rectangle(10, 20, 30, 40), etiqueta.getBounds());
		assertEquals(new Rectangle(50, 60, 70, 8), boton.getBounds());
	}//colocaSegunLasRestricciones

} //XYLayoutTest
