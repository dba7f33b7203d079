import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JTextField;

/**
 * Instalador generico para aplicaciones de Pearson
 */

public class InstaladorPearsonFrame extends JFrame 
{
	/*Declaracion de los componentes implicados*/
	
	JTextField 		txtPath;
	JLabel 			folder;
	JButton 		boton;
	
	/*Otros objetos*/
	Font 			fntInstall;

	/*Variables con datos*/
	String			nomApp;

	/**
	* Constructor de la aplicación, nada del otro mundo
	*/
	
	public InstaladorPearsonFrame(){

		/*Cogemos el nombre de la aplicacion*/
		leerNombreAplicacion();

		/*Configuramos la ventana*/
		JLayeredPane canvas = getLayeredPane();
		canvas.setLayout(new XYLayout(500,180));
		
		this.setTitle("Setup Pearson");
		this.setSize(new Dimension(500,180));
		centerWindow(this); 
		this.setResizable(false);
		
		//comenzamos a crear objetos y a inicializar variables
		fntInstall	= new Font( "Arial", Font.BOLD, 14 );
		
		//instanciamos los objetos
		txtPath	= new JTextField(rutaDefecto());
		txtPath.setBackground(Color.WHITE);
		txtPath.setFont(fntInstall);
		txtPath.setBounds(20,64,380,47);
		canvas.add(txtPath);
		txtPath.selectAll();
		txtPath.requestFocus();
		/*Montamos la interfaz*/
		ImageIcon folderIcon	= new ImageIcon("folder.gif", "FolderIcon");
		ImageIcon iconoInstalar	= new ImageIcon("install.gif", "InstallIcon");
		
		AL listener = new AL();
		
		boton = new JButton(iconoInstalar);
		boton.setBounds(410,64,64,47);
		boton.setToolTipText("Setup!");
		boton.setCursor(new Cursor(Cursor.HAND_CURSOR));
		boton.addActionListener(listener);
		
		folder = new JLabel(folderIcon);
		folder.setBounds(20,10,50,50);
	
		canvas.add(boton);
		canvas.add(folder);
		
		/* El usuario ha solicitado cerrar la ventana */
		addWindowListener(new WindowAdapter() {
			public void windowClosing( WindowEvent e )
			{ InstaladorPearsonFrame.this.windowClosed();  }
			});
	}
		
	/*******************************/
	/* Cierre de la ventana 	 */
	/*******************************/
	protected void windowClosed() {
		System.exit(0);
	}//windowClosed
	/*****************************************************
	* Leemos el nombre de la aplicación del fichero de texto 
	*****************************************************/
	
	protected void leerNombreAplicacion()
	{
	    // Left empty if setup.ini cannot be opened, so the default path becomes just the drive or
	    // root.
	    nomApp = "";
	    try
	    {
	        // The first line of setup.ini is the application name; it is read relative to the
	        // working directory.
	        BufferedReader dix = new BufferedReader( new FileReader( "setup.ini" ) );
	        // On an empty file readLine returns null, and the name is left empty as above.
	        nomApp=dix.readLine();
	        if (nomApp==null)
	        	nomApp="";
	        dix.close();
	    }
	    catch( IOException e )
	    {
	        System.out.println( "Error reading setup.ini" );
	    }   
	}//leerNombreAplicacion	

	/*******************************/
	/* Gestion de la instalacion   */
	/*******************************/
	
 	protected void instalar() {
		/*Cogemos el path destino de la instalacion*/
		String path=txtPath.getText();
		if (path.length()==0)
			mensajeSimple("Invalid Path!!!");
		else {
		
			File ruta = new File ( path );
			ruta.mkdir();
		
			// mkdir creates only the last level and returns false if the folder already exists, so
			// success is judged by isDirectory instead.
			if (ruta.isDirectory()==false)
				mensajeSimple("Path can't be created!!!");
			else {
				boolean carpetasCopiadas = copiarCarpetas(ruta);
				boolean ficherosCopiados = copiarFicheros(ruta);
				if (carpetasCopiadas && ficherosCopiados) {
					mensajeSimple(mensajeFinal(path));
					// The process ends after the message, so the install runs exactly once per launch.
					System.exit(0);
				}
				else
					mensajeSimple("Files can't be copied!!!");
			}
		}
	}//instalar
	
	/**
	 * Copiamos todas las carpetas recogidas en el fichero de configuracion
	 * @param ruta Ruta destino de la instalación
	 * @return false si alguna carpeta no se ha podido copiar
	 */
	
	protected boolean copiarCarpetas(File ruta) 
	{
		boolean correcto = true;
		try
		{
			BufferedReader dixi = new BufferedReader( new FileReader( "setup.ini" ) );
			String sCarpeta;
			// Skips the first line, which holds the application name rather than a folder.
			sCarpeta=dixi.readLine(); //leo el valor 0, no es necesario
			// Every remaining line names a folder under the parent directory "../" to copy into
			// the destination.
			while ((sCarpeta=dixi.readLine())!=null)
			{
				sCarpeta = sCarpeta.trim();
				// Blank lines and lines of only spaces are ignored.
				if (sCarpeta.length()>0)
				{
					File carpetaDestino = new File (ruta.toString()+"/"+sCarpeta);
					File carpetaOrigen = new File ("../"+sCarpeta);

					// Creamos el destino
					try
					{
						carpetaDestino.mkdir();
						xcopy (carpetaOrigen,carpetaDestino);
					}
					catch( Exception e )
					{
						System.err.println(e);
						e.printStackTrace();
						correcto = false;
					}
				}
			}
			dixi.close();
		}
		catch( IOException e )
		{
			System.out.println( e );
			correcto = false;
		}//catch
		return correcto;
	}//copiarCarpetas
	
	/**
	* Copiamos los ficheros que puedan variar segun el sistema operativo.
	* @param rutaDestino Ruta destino de la instalación
	* @return false si algun fichero no se ha podido copiar
	*/
	
	protected boolean copiarFicheros(File rutaDestino) 
	{
		// Windows is tested first, then Mac; any other system, including Linux, takes the last
		// branch.
		if (esWindows())
			return copiaFicheroSimple ("exeWin.exe","..",rutaDestino);
		else
			if (esMac())
			{
				// On Mac the file comes from the macdata folder, not from the parent directory.
				return copiaFicheroSimple ("exeMac.hqx","macdata",rutaDestino);
			}
			else //esUnix
			{
				boolean correcto = copiaFicheroSimple ("exeLinex.sh","..",rutaDestino);
				return copiaFicheroSimple ("linex.swf","..",rutaDestino) && correcto;
			}
	}//copiarFicheros
	
	/**
	* Copia un fichero de una carpeta dada a una ruta determinada
	* @param ficheroOrigen nombre del fichero a copiar
	* @param carpetaOrigen carpeta donde se encuentra el fichero
	* @param rutaDestino carpeta a la que se copia el fichero
	* @return false si el fichero no se ha podido copiar
	*/
	
	protected boolean copiaFicheroSimple(String ficheroOrigen, String carpetaOrigen, File rutaDestino) 
	{
		File fOrigen = new File (carpetaOrigen+"/"+ficheroOrigen);
		File fDestino = new File (rutaDestino.toString()+"/"+ficheroOrigen);
		try 
		{
			xcopy(fOrigen,fDestino);
		}
		catch(IOException e)
		{
			System.out.println(e);
			return false;
		}
		return true;
	}//copiaFicheroSimple
	
	// A directory is a special case
	
	protected void xcopy(File source, File destination)throws IOException 
	{
		// Copies a folder tree recursively; a file destination is overwritten.
		if (source.isDirectory()) 
		{
			destination.mkdir();
			// list returns null for an unreadable folder, which would throw NullPointerException
			// here.
			String[] entries=source.list();
			for (int i=0; i<entries.length; i++) 	{
				String entry=entries[i];
				xcopy(new File(source, entry), new File(destination, entry));
			}//for
		}
		else 
		{
			// Copiamos los ficheros
			// Both streams are closed even when read or write throws.
			try (FileInputStream in = new FileInputStream( source );
				FileOutputStream out = new FileOutputStream( destination )) {
				// Copies in 32 KB blocks; read returns -1 only at end of file.
				byte[] buffer = new byte[32768];
				while (true) {
					int bytesread = in.read(buffer);
					if (bytesread == -1)
						break;
					out.write(buffer, 0, bytesread);
				}//while
			}//try
		}//else
	}//xcopy
	
	/*******************************/
	/* Mensaje utilizado 	 	   */
	/*******************************/
	
	protected void mensajeSimple(String aviso) {
		// This is a throwaway owner frame so the modal dialog can be shown without the main
		// window; it is disposed once the message is closed.
		Frame fp = new Frame();
		fp.setLocationRelativeTo(null);

		MessageBox mq=new MessageBox(fp,"Setup",aviso,MessageBox.OK);
		// Blocks until the user presses OK, because the dialog is modal.
		mq.proceed();
		fp.dispose();
	}
	
	/**
	* Dependiendo del sistema operativo, establece la ruta por defecto de la instalación
	*/
	 
	protected String rutaDefecto() {
		// For example, with name "App" this gives C:\App on Windows and /App elsewhere.
		if (esWindows())
			return "C:\\"+nomApp;
		else
			if (esMac())
				return "/"+nomApp;
			else	//esUnix
				return "/"+nomApp;
	}//rutaDefecto
	
	/**
	*Devuelve el string que se muestra al final de la instalación
	*/
	
	protected String mensajeFinal(String path)
	{
		if (esWindows())
			return "Setup OK";
		else
			if (esMac())
				return "Setup OK";
			else	//esUnix
				return "Execute: chmod 755 -R "+path;
	}
	
	/*
	* Sistema Operativo Windows
	*/
	 
	protected static boolean esWindows() {
		// The comparison is done on upper case, so "Windows 10" and "Mac OS X" both match their
		// prefix.
		String sistemaOperativo = System.getProperty("os.name");
		if (sistemaOperativo.toUpperCase().startsWith("WIN"))
			return true;
		else
			return false;
	}//esWindows
	
	/*
	* Sistema Operativo MAC
	*/
	 
	protected static boolean esMac() {
		String sistemaOperativo = System.getProperty("os.name");
		if (sistemaOperativo.toUpperCase().startsWith("MAC"))
			return true;
		else
			return false;
	}//esMac
	
	/*
	* Sistema Operativo UNIX
	*/
	 
	protected boolean esUnix() {
		String sistemaOperativo = System.getProperty("os.name");
		if (sistemaOperativo.toUpperCase().startsWith("UNIX"))
			return true;
		else
			return false;
	}//esUnix
	
	/**
	* Centra la ventana en la pantalla.
	* @param w ventana.
	*/
	protected static void centerWindow(Window w) {
		Dimension frameSize = w.getSize();
		int width = frameSize.width;
		int height = frameSize.height;
		int actx;
		int acty;

		// asi no hace falta ui ni nada
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

		// This centres the window; for a 500-wide window on a 1280-wide screen, x is 390. The
		// value is clamped to 0 when the window is larger than the screen.
		actx = (screenSize.width - width) / 2;
		acty = (screenSize.height - height) / 2;
		if(actx<0) {
			actx=0;
		}
		if(acty<0) {
			acty=0;
		}
		w.setLocation(actx, acty);
	}//centerWindow
	
	/* Preparamos un listener para los botones */
	
	class AL implements ActionListener {
		
		public void actionPerformed( ActionEvent e ) {
			// The button is disabled while the install runs on the event thread; on success
			// instalar exits, so it is re-enabled only after a path that is empty or can't be created,
			// or after a copy that failed.
			boton.setEnabled(false);
			instalar();
			boton.setEnabled(true);
		}//actionPerformed
		
	}//AL
	
} //InstaladorPearsonFrame
