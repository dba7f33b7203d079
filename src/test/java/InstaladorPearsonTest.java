/*
 * Drives InstaladorPearsonFrame against a fake medium. Each test writes setup.ini in the working
 * directory and the source files beside it in "..", then checks the copied files, the default
 * path, the final message or the MessageBox texts. Install runs go on a separate thread so the
 * test thread can close the dialogs. os.name is switched to reach each system's rules and is
 * restored afterwards.
 */
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

/**
 * Trabajos del instalador. El directorio de trabajo (target/medio/setup) hace de carpeta setup
 * de un medio; las carpetas a copiar y los ficheros se crean a su lado, en "..".
 */
public class InstaladorPearsonTest
{
	@Test
	public void arrancaConElNombreDeSetupIni() throws Exception {
		escribir("setup.ini", "Demo\n");
		// main is expected to show the frame itself, so the loop picks the showing
		// InstaladorPearsonFrame from all open frames.
		InstaladorPearson.main(new String[0]);
		InstaladorPearsonFrame frame = null;
		for (Frame f : Frame.getFrames())
			if (f instanceof InstaladorPearsonFrame && f.isShowing())
				frame = (InstaladorPearsonFrame) f;
		assertNotNull(frame);
		// The window is disposed before the assertion so that a failing check still closes it.
		frame.dispose();
		assertEquals("/Demo", frame.txtPath.getText());
	}//arrancaConElNombreDeSetupIni

	@Test
	public void copiaLasCarpetasYLosFicheros() throws Exception {
		// The blank line and the padded "  Audio  " check that the expected tree holds only Libros
		// and Audio, with the name trimmed.
		escribir("setup.ini", "App\nLibros\n\n  Audio  \n");
		escribir("../Libros/tema1/a.txt", "a");
		escribir("../Libros/b.txt", "b");
		escribir("../Audio/c.mp3", "c");
		escribir("../exeLinex.sh", "sh");
		escribir("../linex.swf", "swf");
		InstaladorPearsonFrame frame = new InstaladorPearsonFrame();
		File destino = nuevoDestino();
		assertTrue(frame.copiarCarpetas(destino));
		assertTrue(frame.copiarFicheros(destino));
		// The TreeMap sorts the keys, so the expected string does not depend on the order
		// listFiles returns.
		assertEquals("{Audio/c.mp3=c, Libros/b.txt=b, Libros/tema1/a.txt=a, exeLinex.sh=sh, linex.swf=swf}",
			arbol(destino, "", new TreeMap<String, String>()).toString());
		assertEquals("Execute: chmod 755 -R " + destino, frame.mensajeFinal(destino.getPath()));
	}//copiaLasCarpetasYLosFicheros

	@Test(timeout = 30000)
	public void rutaVaciaAvisaYVuelve() throws Exception {
		escribir("setup.ini", "App\n");
		InstaladorPearsonFrame frame = new InstaladorPearsonFrame();
		// An empty path must stop instalar after a single warning.
		frame.txtPath.setText("");
		assertEquals(Arrays.asList("Invalid Path!!!"), mensajesAlInstalar(frame));
	}//rutaVaciaAvisaYVuelve

	@Test(timeout = 30000)
	public void rutaQueNoSePuedeCrearAvisaYNoCopia() throws Exception {
		escribir("setup.ini", "App\nLibros\n");
		escribir("../Libros/b.txt", "b");
		escribir("../exeLinex.sh", "sh");
		InstaladorPearsonFrame frame = new InstaladorPearsonFrame();
		// falta is never created, so App under it cannot be made; the exists check afterwards
		// shows that no parent folders were created either.
		File falta = new File("../falta");
		frame.txtPath.setText(new File(falta, "App").getAbsolutePath());
		assertEquals(Arrays.asList("Path can't be created!!!"), mensajesAlInstalar(frame));
		assertFalse(falta.exists());
	}//rutaQueNoSePuedeCrearAvisaYNoCopia

	@Test(timeout = 30000)
	public void copiaQueFallaAvisaYNoTermina() throws Exception {
		// Una carpeta de setup.ini que no esta en el medio
		escribir("setup.ini", "App\nNoEsta\n");
		escribir("../exeLinex.sh", "sh");
		escribir("../linex.swf", "swf");
		InstaladorPearsonFrame frame = new InstaladorPearsonFrame();
		frame.txtPath.setText(nuevoDestino().getPath());
		assertEquals(Arrays.asList("Files can't be copied!!!"), mensajesAlInstalar(frame));
		// Un fichero del sistema que falta
		escribir("setup.ini", "App\n");
		// Deleting linex.swf makes the copy of the system files fail on this second run.
		new File("../linex.swf").delete();
		assertEquals(Arrays.asList("Files can't be copied!!!"), mensajesAlInstalar(frame));
	}//copiaQueFallaAvisaYNoTermina

	@Test
	public void reglasDeCadaSistema() throws Exception {
		escribir("setup.ini", "Nombre\n");
		escribir("../exeWin.exe", "win");
		// exeMac.hqx is placed in macdata under the setup folder, while the other system files sit
		// in "..".
		escribir("macdata/exeMac.hqx", "mac");
		escribir("../exeLinex.sh", "sh");
		escribir("../linex.swf", "swf");
		InstaladorPearsonFrame frame = new InstaladorPearsonFrame();
		String sistema = System.getProperty("os.name");
		try {
			comprobarSistema(frame, "Windows 10", "C:\\Nombre", "Setup OK", "{exeWin.exe=win}");
			comprobarSistema(frame, "Mac OS X", "/Nombre", "Setup OK", "{exeMac.hqx=mac}");
			// Linux gets both files and a chmod message built from the given path "/x".
			comprobarSistema(frame, "Linux", "/Nombre", "Execute: chmod 755 -R /x", "{exeLinex.sh=sh, linex.swf=swf}");
		}
		finally {
			// Restoring os.name in finally keeps the faked system from reaching later tests.
			System.setProperty("os.name", sistema);
		}
	}//reglasDeCadaSistema

	/**
	 * Sets os.name, copies into a fresh destination, then checks the default path, the final
	 * message and that only that system's files arrived.
	 */
	private static void comprobarSistema(InstaladorPearsonFrame frame, String sistema, String ruta,
			String mensaje, String ficheros) throws Exception {
		System.setProperty("os.name", sistema);
		File destino = nuevoDestino();
		assertTrue(frame.copiarFicheros(destino));
		assertEquals(ruta, frame.rutaDefecto());
		assertEquals(mensaje, frame.mensajeFinal("/x"));
		assertEquals(ficheros, arbol(destino, "", new TreeMap<String, String>()).toString());
	}//comprobarSistema

	/* Instala en otro hilo y pulsa OK en cada MessageBox que aparece; devuelve sus mensajes.
	 * OK se pulsa de nuevo hasta que el hilo vuelve: una pulsacion que llega antes de que el
	 * dialogo modal espere lo cierra sin despertar al hilo */
	static List<String> mensajesAlInstalar(InstaladorPearsonFrame frame) throws Exception {
		Thread hilo = new Thread(frame::instalar);
		hilo.start();
		List<Window> vistas = new ArrayList<Window>();
		List<String> mensajes = new ArrayList<String>();
		while (hilo.isAlive()) {
			for (Window w : Window.getWindows())
				if (w instanceof MessageBox && w.isShowing() && !vistas.contains(w)) {
					vistas.add(w);
					mensajes.add(texto(w));
				}
			// OK is posted only after a box has been seen; with no box open, nothing is sent.
			if (!vistas.isEmpty())
				Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(
					new ActionEvent(MessageBox.OK, ActionEvent.ACTION_PERFORMED, "OK"));
			Thread.sleep(50);
		}
		return mensajes;
	}//mensajesAlInstalar

	/**
	 * Returns the text of the first Label child, or null if there is none.
	 */
	private static String texto(Container c) {
		for (Component k : c.getComponents())
			if (k instanceof Label)
				return ((Label) k).getText();
		return null;
	}//texto

	private static File nuevoDestino() throws Exception {
		// A fresh temporary folder in ".." for each call keeps one test's copies out of another's.
		return Files.createTempDirectory(Paths.get(".."), "destino").toFile();
	}//nuevoDestino

	private static void escribir(String ruta, String contenido) throws Exception {
		File f = new File(ruta);
		// A bare file name has no parent, so mkdirs is skipped for it.
		if (f.getParentFile() != null)
			f.getParentFile().mkdirs();
		Files.write(f.toPath(), contenido.getBytes("UTF-8"));
	}//escribir

	/**
	 * Walks folders recursively, keying each file by its path from the start joined with "/", and
	 * mapping it to its text read as UTF-8.
	 */
	private static Map<String, String> arbol(File carpeta, String prefijo, Map<String, String> contenido) throws Exception {
		for (File f : carpeta.listFiles())
			if (f.isDirectory())
				arbol(f, prefijo + f.getName() + "/", contenido);
			else
				contenido.put(prefijo + f.getName(), new String(Files.readAllBytes(f.toPath()), "UTF-8"));
		return contenido;
	}//arbol

} //InstaladorPearsonTest
