import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Displays a message box according to the specified message and
 * reads the pressed button.
 */
public class MessageBox extends Dialog implements ActionListener {

	private Panel controlPanel;
	/**
	 * These buttons are shared statics, so each dialog adds another listener to the same
	 * instances and removes it once proceed returns, and a button can sit in only one container at a time.
	 */
	public static Button YES = new Button("Sí");
	public static Button NO = new Button("No");
	public static Button CANCEL = new Button("Cancelar");
	public static Button OK = new Button("OK");			
	public static Button ABORT = new Button("Abortar");
	public static Button RETRY = new Button("Reintentar");
	public static Button IGNORE = new Button("Ignorar");				
	/**
	 * Sentinel meaning "no button"; it is compared by reference and never added to the panel.
	 */
	private static Button nobuttonButton = new Button();

	// Instance.
	private Button button1;
	private Button button2;
	private Button button3;
	private Button button4;
	private Button button5;
	private Button button6;
	private Button button7;
	private Button buttonReturn;
	private Label messageLabel;


	/**
	 * Displays a modal message box with the specified text and buttons.
	 * @param f frame that owns the dialog.
	 * @param title Title of the window.
	 * @param message The message itself
	 * @param button1 First button
	 * @param button2 Second button
	 * @param button3 Third button
	 * @param button4 Forth button
	 * @param button5 Fifth button
	 * @param button6 Sixth button
	 * @param button7 Seventh button
	 */

	public MessageBox(Frame f, String title, String message, Button button1, Button button2, Button button3, Button button4, Button button5, Button button6, Button button7) {

		// Delegate construction of dialog to parent.
		super(f, title, true);

		// Only explict exit by user selecting button allowed.
		this.setResizable(false);
		this.setBackground(Color.lightGray);

		// Use BorderLayout (Existing components preserved;
		// buttons at South).
		setLayout(new BorderLayout());

		// Create panel to hold buttons.
		controlPanel = new Panel();
		// One row with any number of columns and 10-pixel gaps, so the buttons share the width
		// equally.
		controlPanel.setLayout(new GridLayout(1, 0, 10, 10));

		// Set references to buttons; intercept activation.
		this.button1 = button1;
		// The listener is added even to the sentinel, which is never shown and so never fires.
		this.button1.addActionListener(this);
		this.button2 = button2;
		this.button2.addActionListener(this);
		this.button3 = button3;
		this.button3.addActionListener(this);
		this.button4 = button4;
		this.button4.addActionListener(this);
		this.button5 = button5;
		this.button5.addActionListener(this);
		this.button6 = button6;
		this.button6.addActionListener(this);
		this.button7 = button7;
		this.button7.addActionListener(this);

		// Add buttons to Panel.
		controlPanel.add(this.button1);
		// Only button1 is mandatory; the other slots are filled by the sentinel in the shorter
		// constructors.
		if (this.button2 != nobuttonButton)
			controlPanel.add(this.button2);
		if (this.button3 != nobuttonButton)
			controlPanel.add(this.button3);
		if (this.button4 != nobuttonButton)
			controlPanel.add(this.button4);
		if (this.button5 != nobuttonButton)
			controlPanel.add(this.button5);
		if (this.button6 != nobuttonButton)
			controlPanel.add(this.button6);
		if (this.button7 != nobuttonButton)
			controlPanel.add(this.button7);

		// Set focus to first button.
		this.button1.requestFocus();

		// Set control panel at south.
		add(controlPanel, "South");

		// Add text
		messageLabel = new Label(message);
		add(messageLabel, "North");

		// Pack components.
		pack();

		// Centres on the owner frame; a fresh Frame has zero size, so the dialog ends up centred
		// on the owner's location.
		Rectangle frmFromBounds = this.getParent().getBounds(); 
		Rectangle dialBounds = this.getBounds();

		int nLeft;
		int nTop;
		// For example, with a 400-wide owner at x=100 and a 200-wide dialog, nLeft is 200.
		nLeft = frmFromBounds.x + ( ( frmFromBounds.width  - dialBounds.width  ) / 2 );
		nTop  = frmFromBounds.y + ( ( frmFromBounds.height - dialBounds.height ) / 2 );

		this.setLocation( nLeft, nTop );

	} //MessageBox (7 buttons)


	/**
	 * Displays a modal message box with the specified text and buttons.
	 * @param f frame that owns the dialog.
	 * @param title Title of the window.
	 * @param message The message itself
	 * @param button1 First button
	 * @param button2 Second button
	 * @param button3 Third button
	 * @param button4 Forth button
	 * @param button5 Fifth button
	 * @param button6 Sixth button
	 */

	public MessageBox(Frame f, String title, String message, Button button1, Button button2, Button button3, Button button4, Button button5, Button button6) {

		// The shorter constructors pad the missing buttons with the sentinel.
		this(f, title, message, button1, button2, button3, button4, button5, button6, nobuttonButton);
	} //MessageBox (6 buttons)

	/**
	 * Displays a modal message box with the specified text and buttons.
	 * @param f frame that owns the dialog.
	 * @param title Title of the window.
	 * @param message The message itself
	 * @param button1 First button
	 * @param button2 Second button
	 * @param button3 Third button
	 * @param button4 Forth button
	 * @param button5 Fifth button
	 */

	public MessageBox(Frame f, String title, String message, Button button1, Button button2, Button button3, Button button4, Button button5) {

		this(f, title, message, button1, button2, button3, button4, button5, nobuttonButton, nobuttonButton);
	} //MessageBox (5 buttons)


	/**
	 * Displays a modal message box with the specified text and buttons.
	 * @param f frame that owns the dialog.
	 * @param title Title of the window.
	 * @param message The message itself
	 * @param button1 First button
	 * @param button2 Second button
	 * @param button3 Third button
	 * @param button4 Forth button
	 */

	public MessageBox(Frame f, String title, String message, Button button1, Button button2, Button button3, Button button4) {

		this(f, title, message, button1, button2, button3, button4, nobuttonButton, nobuttonButton, nobuttonButton );
	} //MessageBox (4 buttons)

	/**
	 * Displays a modal message box with the specified text and buttons.
	 * @param f frame that owns the dialog.
	 * @param title Title of the window.
	 * @param message The message itself
	 * @param button1 First button
	 * @param button2 Second button
	 * @param button3 Third button
	 */

	public MessageBox(Frame f, String title, String message, Button button1, Button button2, Button button3) {

		this(f, title, message, button1, button2, button3, nobuttonButton, nobuttonButton, nobuttonButton, nobuttonButton);	
	} //MessageBox (3 buttons)


	/**
	 * Displays a modal message box with the specified text and buttons.
	 * @param f frame that owns the dialog.
	 * @param title Title of the window.
	 * @param message The message itself
	 * @param button1 First button
	 * @param button2 Second button
	 */

	public MessageBox(Frame f, String title, String message, Button button1, Button button2) {

		this(f, title, message, button1, button2, nobuttonButton, nobuttonButton, nobuttonButton, nobuttonButton, nobuttonButton);	
	} //MessageBox (2 buttons)


	/**
	 * Displays a modal message box with the specified text and buttons.
	 * @param f frame that owns the dialog.
	 * @param title Title of the window.
	 * @param message The message itself
	 * @param button1 First button
	 */

	public MessageBox(Frame f, String title, String message, Button button1) {
		this(f, title, message, button1, nobuttonButton, nobuttonButton, nobuttonButton, nobuttonButton, nobuttonButton, nobuttonButton);
	} //MessageBox (1 button)

	/**
	 * Method of ActionListener interface.
	 * Simulates button press and closes dialog.
	 */ 
	public void actionPerformed(ActionEvent evt) {
		if(evt.getSource() instanceof Button){
			// Records which button closed the dialog so proceed can return it.
			buttonReturn = (Button)evt.getSource();
			dispose();
		}
	} //actionPerformed

	/**
	 * Displays the modal message box and waits for user response.
	 * @return button pressed
	 */
	public Button proceed(){

		this.setVisible( true );
		// Leaves the shared buttons, so a later dialog's press no longer reaches this one.
		for (Button b : new Button[] {button1, button2, button3, button4, button5, button6, button7})
			b.removeActionListener(this);
		// Null if the dialog was closed without pressing a button.
		return buttonReturn;
	} //proceed

} //MessageBox
