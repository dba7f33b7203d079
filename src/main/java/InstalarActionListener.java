import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener que lanza la instalación.
 */
class InstalarActionListener implements ActionListener {
    private final InstaladorPearsonFrame frame;

    /**
     * @param frame instalador de Pearson
     */
    InstalarActionListener(InstaladorPearsonFrame frame) {
        this.frame = frame;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        // Runs the install on the event thread that delivered the click.
        frame.instalar();
    } //actionPerformed
} //InstalarActionListener
