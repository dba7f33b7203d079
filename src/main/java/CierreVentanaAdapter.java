import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Adaptador para cerrar la ventana de la aplicación.
 */
class CierreVentanaAdapter extends WindowAdapter
{
    private final InstaladorPearsonFrame frame;

    /**
     * Crea el adaptador.
     *
     * @param frame instalador de Pearson.
     */
    CierreVentanaAdapter(InstaladorPearsonFrame frame)
    {
        this.frame = frame;
    } //CierreVentanaAdapter

    @Override
    public void windowClosing(WindowEvent e)
    {
        // Closing the window ends the whole process through System.exit.
        frame.windowClosed();
    } //windowClosing
} //CierreVentanaAdapter
