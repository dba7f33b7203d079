/**
 * Instalador generico para aplicaciones de Pearson
 */

public class InstaladorPearson 
{
	// Este es el método "main" de la aplicación.
	public static void main( String args[] ) 
	{
		// The constructor reads setup.ini and builds the whole window before it is made visible.
		InstaladorPearsonFrame V = new InstaladorPearsonFrame();
		V.setVisible( true );
		
	}
	
} //InstaladorPearson
