/*
 * Builds a Swing window whose content is one GridBagLayout panel. The panel holds two combo boxes,
 * three scrollable text areas, three check boxes, a progress bar, a column of buttons and a
 * Cut/Copy/Paste popup menu. The constructor sets the size and builds the whole component tree
 * once through lazy getters, so every control exists when it returns. Behaviour comes from
 * outside: the set…Listener methods attach one caller-supplied listener to many controls. They
 * must run after construction, because they dereference fields that only the getters fill. Public
 * getters let other classes read and update the controls.
 */
package kyo;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.awt.event.ComponentListener;
import java.awt.event.MouseListener;
import java.awt.event.WindowListener;
import java.lang.reflect.Method;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

public class TCTFrame extends JFrame {

	/**
	 * The buttons built below take their action commands from these strings, and most also show
	 * them as captions. A shared listener can therefore identify a button by comparing the event's
	 * command with a constant. Exceptions: Up and Down show arrow glyphs, and Clear2 shows a
	 * shortened caption.
	 */
	static final String BTNBROWSEDIR  = "Browse Dir...";
	static final String BTNBROWSECMD  = "Browse CMD...";
	static final String BTNEXECUTE    = "Execute";
	static final String BTNSTOP       = "Stop";
	static final String BTNLOAD       = "Load...";
	static final String BTNEDIT       = "Edit";
	static final String BTNCLEAR      = "Clear";
	static final String BTNEXCHANGE   = "Exchange";
	static final String BTNSAVEAS     = "Save As...";
	static final String BTNCLEAR2     = "Clear2";
	static final String BTNCOPYALL    = "Copy All";
	static final String BTNEXIT       = "Exit";
	static final String BTNUP         = "Up";
	static final String BTNDOWN       = "Down";
	static final String BTNABOUT      = "About...";
	static final String BTNFONT       = "Font...";
	static final String BTNDELETE     = "Del";

	/**
	 * Captions for the three popup menu items; unlike the buttons, no action command is set on the
	 * menu items here.
	 */
	static final String MENUCUT       = "Cut";
	static final String MENUCOPY      = "Copy";
	static final String MENUPASTE     = "Paste";

 	/**
 	 * Initial label texts. The runs of spaces widen each label's preferred size beyond what the
 	 * words alone would need.
 	 */
 	static final String LBLSAVEAS     = "Saved:     ";
	static final String LBLLINESCHARS = "Lines:       Chars:        ";

	/**
	 * Initial window size in pixels, applied by initialize.
	 */
	static final int MINWIDTH  = 640;
	static final int MINHEIGHT = 405;

	/**
	 * Every component field starts null and is filled once, either by its lazy getter or, for the
	 * labels, directly inside getJContentPane. The listener methods below assume all of them are
	 * non-null.
	 */
	private JPanel jContentPane = null;
    private TCTLabel  tctL1  = null;
    private TCTComboBox  tctCB1 = null;
    private TCTButton  tctBT1 = null;
    private TCTButton  tctBT3 = null;
    private TCTLabel  tctL2  = null;
    private TCTComboBox  tctCB2 = null;
    private TCTButton  tctBT15 = null;
    private TCTButton  tctBT16 = null;
    private TCTButton  tctBT17 = null;
    private TCTButton  tctBT2 = null;
    private TCTLabel  tctL3  = null;
    private TCTCheckBox  tctCH1 = null;
    private TCTLabel  tctL8  = null;
    private TCTButton  tctBT14 = null;
    private TCTButton  tctBT4 = null;
    private TCTScrollPane  tctSC1 = null;
    private TCTTextArea  tctTA1 = null;
    private TCTButton  tctBT5 = null;
    private TCTButton  tctBT7 = null;
    private TCTLabel  tctL4  = null;
    private TCTCheckBox  tctCH2 = null;
    private TCTLabel  tctL9  = null;
    private TCTButton  tctBT8 = null;
    private TCTSplitPane  tctSP1 = null;
    private TCTScrollPane  tctSC2 = null;
    private TCTScrollPane  tctSC3 = null;
    private TCTTextArea  tctTA2 = null;
    private TCTTextArea  tctTA3 = null;
    private TCTButton  tctBT9 = null;
    private TCTLabel  tctL5  = null;
    private TCTButton  tctBT10 = null;
    private TCTButton  tctBT11 = null;
    private TCTButton  tctBT13 = null;
    private TCTButton  tctBT12 = null;
    private TCTLabel  tctL7  = null;
    private TCTLabel  tctDMYL1 = null;
    private TCTLabel  tctDMYL2 = null;
    private TCTLabel  tctDMYL3 = null;
    private TCTLabel  tctDMYL4 = null;
    private TCTLabel  tctDMYL5 = null;
    private TCTLabel  tctDMYL6 = null;
    private TCTPanel  tctP1 = null;
    private TCTCheckBox  tctCH3 = null;
    private TCTMenuItem  tctMI1 = null;
	private TCTMenuItem  	tctMI2 = null;
    private TCTMenuItem  tctMI3 = null;
    private TCTPopupMenu  tctPM1 = null;
    private TCTProgressBar  tctPB1 = null;

	/**
	 * This is the default constructor
	 */
	public TCTFrame() {
		super();
		initialize();
	}

	/**
	 * This method initializes this
	 *
	 * @return void
	 */
	private void initialize() {
        // Close requests are ignored by the frame itself. Closing therefore only happens if a
        // listener passed to setWindowListener acts on the event.
        this.setSize(MINWIDTH, MINHEIGHT);
        this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        this.setSize(new Dimension(MINWIDTH, MINHEIGHT));
        // The content pane is built here and the popup menu right after. Both must exist before
        // setActionListener runs, because it adds the listener to tctMI1 to tctMI3, which only
        // getTctPM1 creates.
        this.setContentPane(getJContentPane());


		//Popupmenu
		getTctPM1();


	}

	//----------------------------------------------------------
	// set/Listeners
	//----------------------------------------------------------
	public void setActionListener(ActionListener a) {
		// One listener receives events from all sixteen buttons and the three popup menu items and
		// must tell them apart by action command. Calling this method twice registers the listener
		// twice, so each click would then be delivered twice.
		tctBT1.addActionListener(a);
		tctBT2.addActionListener(a);
		tctBT3.addActionListener(a);
		tctBT4.addActionListener(a);
		tctBT5.addActionListener(a);
		tctBT7.addActionListener(a);
		tctBT8.addActionListener(a);
		tctBT9.addActionListener(a);
		tctBT10.addActionListener(a);
		tctBT11.addActionListener(a);
		tctBT12.addActionListener(a);
		tctBT13.addActionListener(a);
		tctBT14.addActionListener(a);
		tctBT15.addActionListener(a);
		tctBT16.addActionListener(a);
		tctBT17.addActionListener(a);

		tctMI1.addActionListener(a);
		tctMI2.addActionListener(a);
		tctMI3.addActionListener(a);
	}

	public void setComponentListener(ComponentListener l) {
		// Registers on the frame itself, so the listener sees resize, move, show and hide events
		// of the whole window.
		addComponentListener(l);
	}

	public void setMouseListener(MouseListener l) {
		// Mouse events are attached to each combo box's editor component rather than to the combo
		// box, because clicks in the text field go to that inner component. The three text areas
		// get the same listener.
		tctCB1.getEditor().getEditorComponent().addMouseListener(l);
		tctCB2.getEditor().getEditorComponent().addMouseListener(l);
		tctTA1.addMouseListener(l);
		tctTA2.addMouseListener(l);
		tctTA3.addMouseListener(l);
	}

	public void setWindowListener(WindowListener l) {
		// Window events, including close requests, reach the application only through this
		// listener, since initialize turns off the default close action.
		addWindowListener(l);
	}

	/**
	 * Registers drag gesture recognizers on both combo box editors and all three text areas
	 * without naming any java.awt.dnd type directly: classes, fields and methods are all looked up
	 * by name. The work runs in four stages, and each stage returns at the first Exception or
	 * Error without reporting it. If the last stage fails partway, the components handled before
	 * the failure keep their recognizers while the rest get none.
	 */
	public void setDragGestureListener(TCTmgr t) {
		// drag and drop support is set up via reflection; any failure leaves it disabled
		Object tctdgl = null;
		try {
			// newInstance needs a public no-argument constructor. Both kyo.TCTDragGestureListener
			// and its setTCTmgr(TCTmgr) method are found only by name, so renaming either turns
			// drag support off without any error.
			tctdgl = Class.forName("kyo.TCTDragGestureListener").newInstance();
			Class[] params = { TCTmgr.class };
			tctdgl.getClass().getMethod("setTCTmgr",params).invoke(tctdgl,t);
			t = null;
		} catch(Exception e ) {
			tctdgl = null;
			return;
		} catch(Error e) {
			tctdgl = null;
			return;
		}

		int acopy;
		try {
			// ACTION_COPY_OR_MOVE is a static field, which is why getInt is given a null target.
			acopy = Class.forName("java.awt.dnd.DnDConstants").getField("ACTION_COPY_OR_MOVE").getInt(null);
		} catch(Exception e) {
			return;
		} catch(Error e) {
			return;
		}

		Object ds;
		try {
			// getDefaultDragSource is static, hence the null target and the null argument list.
			ds = Class.forName("java.awt.dnd.DragSource").getMethod("getDefaultDragSource",(Class[])null).invoke(null,(Object[])null);
		} catch(Exception e) {
			return;
		} catch(Error e) {
			return;
		}

		try {
			Class dglClass = Class.forName("java.awt.dnd.DragGestureListener");
			Class[] params = { Component.class, int.class, dglClass };
			// The method createDefaultDragGestureRecognizer(Component, int, DragGestureListener)
			// is looked up once and then invoked five times. Each call reuses one argument array
			// and swaps only the component in slot 0. The int action is passed as an Integer,
			// which invoke unwraps. The same listener instance serves every component.
			Method m = ds.getClass().getMethod("createDefaultDragGestureRecognizer",params);
			Object[] args = { tctCB1.getEditor().getEditorComponent() , new Integer(acopy), tctdgl };
			m.invoke(ds,args);
			args[0] = tctCB2.getEditor().getEditorComponent();
			m.invoke(ds,args);
			args[0] = tctTA1;
			m.invoke(ds,args);
			args[0] = tctTA2;
			m.invoke(ds,args);
			args[0] = tctTA3;
			m.invoke(ds,args);

			m = null;
			args = null;

		 } catch(Exception e) {
			 return;
		 } catch(Error e) {
				return;
		 }

		acopy = 0;
	}

	/**
	 * This method initializes jContentPane
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		// Builds the panel on the first call only and returns the cached one afterwards. The grid
		// has nine columns, 0 to 8: column 0 holds the row captions, column 7 the buttons beside
		// each header row, and column 8 a vertical strip of buttons and spacers. Both text panes
		// span columns 0 to 7. The constraint objects are declared in no particular order but are
		// paired with their components in the add calls at the end.
		if (jContentPane == null) {
			GridBagConstraints gridBagConstraints65 = new GridBagConstraints();
			gridBagConstraints65.gridx = 8;
			gridBagConstraints65.insets = new java.awt.Insets(2, 2, 2, 2);
			gridBagConstraints65.gridy = 3;
			gridBagConstraints65.fill = java.awt.GridBagConstraints.HORIZONTAL;
			GridBagConstraints gridBagConstraints64 = new GridBagConstraints();
			gridBagConstraints64.gridx = 8;
			gridBagConstraints64.insets = new java.awt.Insets(0, 0, 0, 0);
			gridBagConstraints64.gridy = 6;
			GridBagConstraints gridBagConstraints39 = new GridBagConstraints();
			gridBagConstraints39.gridx = 5;
			gridBagConstraints39.insets = new java.awt.Insets(0, 0, 0, 0);
			gridBagConstraints39.gridy = 1;
			// Spacer labels: a single space in an 8 point bold font gives each a small height in
			// column 8. Rows 9 and 15 are the only spacers with weighty 1.0, marking where that
			// column gains height as the window grows.
			GridBagConstraints gridBagConstraints63 = new GridBagConstraints();
			gridBagConstraints63.gridx = 8;
			gridBagConstraints63.weighty = 1.0D;
			gridBagConstraints63.gridy = 15;
			tctDMYL6 = new TCTLabel();
			tctDMYL6.setText(" ");
			tctDMYL6.setFont(new Font("Dialog", Font.BOLD, 8));
			GridBagConstraints gridBagConstraints62 = new GridBagConstraints();
			gridBagConstraints62.gridx = 8;
			gridBagConstraints62.weighty = 1.0D;
			gridBagConstraints62.gridy = 9;
			tctDMYL5 = new TCTLabel();
			tctDMYL5.setText(" ");
			tctDMYL5.setFont(new Font("Dialog", Font.BOLD, 8));
			GridBagConstraints gridBagConstraints61 = new GridBagConstraints();
			gridBagConstraints61.gridx = 8;
			gridBagConstraints61.gridy = 8;
			tctDMYL4 = new TCTLabel();
			tctDMYL4.setText(" ");
			tctDMYL4.setFont(new Font("Dialog", Font.BOLD, 8));
			GridBagConstraints gridBagConstraints60 = new GridBagConstraints();
			gridBagConstraints60.gridx = 8;
			gridBagConstraints60.gridy = 7;
			tctDMYL3 = new TCTLabel();
			tctDMYL3.setText(" ");
			tctDMYL3.setFont(new Font("Dialog", Font.BOLD, 8));
			GridBagConstraints gridBagConstraints59 = new GridBagConstraints();
			gridBagConstraints59.gridx = 8;
			gridBagConstraints59.gridy = 6;
			tctDMYL2 = new TCTLabel();
			tctDMYL2.setText(" ");
			tctDMYL2.setFont(new Font("Dialog", Font.BOLD, 8));
			GridBagConstraints gridBagConstraints58 = new GridBagConstraints();
			gridBagConstraints58.gridx = 8;
			gridBagConstraints58.gridy = 3;
			tctDMYL1 = new TCTLabel();
			tctDMYL1.setText(" ");
			tctDMYL1.setFont(new Font("Dialog", Font.BOLD, 8));
			GridBagConstraints gridBagConstraints57 = new GridBagConstraints();
			gridBagConstraints57.gridx = 0;
			gridBagConstraints57.insets = new java.awt.Insets(2, 2, 2, 2);
			gridBagConstraints57.anchor = GridBagConstraints.WEST;
			gridBagConstraints57.gridy = 18;
			// Caption placed in row 18, directly below the split pane, which covers rows 11 to 17.
			tctL7 = new TCTLabel();
			tctL7.setText("Standard Error:");
			GridBagConstraints gridBagConstraints56 = new GridBagConstraints();
			gridBagConstraints56.gridx = 8;
			gridBagConstraints56.fill = java.awt.GridBagConstraints.BOTH;
			gridBagConstraints56.insets = new java.awt.Insets(1, 2, 1, 2);
			gridBagConstraints56.gridy = 17;
			GridBagConstraints gridBagConstraints55 = new GridBagConstraints();
			gridBagConstraints55.gridx = 8;
			gridBagConstraints55.insets = new java.awt.Insets(1, 2, 1, 2);
			gridBagConstraints55.fill = java.awt.GridBagConstraints.HORIZONTAL;
			gridBagConstraints55.gridy = 16;
			GridBagConstraints gridBagConstraints54 = new GridBagConstraints();
			gridBagConstraints54.gridx = 8;
			gridBagConstraints54.insets = new java.awt.Insets(1, 2, 1, 2);
			gridBagConstraints54.fill = java.awt.GridBagConstraints.HORIZONTAL;
			gridBagConstraints54.gridy = 14;
			GridBagConstraints gridBagConstraints53 = new GridBagConstraints();
			gridBagConstraints53.gridx = 8;
			gridBagConstraints53.insets = new java.awt.Insets(1, 2, 1, 2);
			gridBagConstraints53.fill = java.awt.GridBagConstraints.HORIZONTAL;
			gridBagConstraints53.gridy = 13;
			GridBagConstraints gridBagConstraints52 = new GridBagConstraints();
			gridBagConstraints52.gridx = 8;
			gridBagConstraints52.insets = new java.awt.Insets(2, 2, 2, 2);
			gridBagConstraints52.anchor = GridBagConstraints.WEST;
			gridBagConstraints52.gridy = 12;
			tctL5 = new TCTLabel();
			tctL5.setText(LBLSAVEAS);
			// Pinning the minimum, preferred and maximum size to 88 by 16 pixels keeps the
			// preferred size of this label's cell the same whatever text is later set through
			// getTctL5.
			tctL5.setMinimumSize(new Dimension(88, 16));
			tctL5.setPreferredSize(new Dimension(88, 16));
			tctL5.setMaximumSize(new Dimension(88, 16));
			// Derives a font one point smaller with the same name and style; for example, a 12
			// point default becomes 11 point.
			Font lf = tctL5.getFont();
			tctL5.setFont(new Font(lf.getName(),lf.getStyle(),lf.getSize()-1));
			GridBagConstraints gridBagConstraints50 = new GridBagConstraints();
			gridBagConstraints50.gridx = 8;
			gridBagConstraints50.insets = new java.awt.Insets(1, 2, 1, 2);
			gridBagConstraints50.fill = java.awt.GridBagConstraints.HORIZONTAL;
			gridBagConstraints50.gridy = 11;
			// The split pane spans rows 11 to 17 and columns 0 to 7. Like the input pane, it has
			// weight 1.0 in both directions, so the two panes take most of any resizing.
			GridBagConstraints gridBagConstraints49 = new GridBagConstraints();
			gridBagConstraints49.fill = java.awt.GridBagConstraints.BOTH;
			gridBagConstraints49.gridy = 11;
			gridBagConstraints49.weightx = 1.0D;
			gridBagConstraints49.weighty = 1.0D;
			gridBagConstraints49.gridheight = 7;
			gridBagConstraints49.gridwidth = 8;
			gridBagConstraints49.insets = new java.awt.Insets(0, 2, 0, 2);
			gridBagConstraints49.gridx = 0;
			GridBagConstraints gridBagConstraints17 = new GridBagConstraints();
			gridBagConstraints17.gridx = 7;
			gridBagConstraints17.insets = new java.awt.Insets(1, 2, 1, 2);
			gridBagConstraints17.fill = java.awt.GridBagConstraints.HORIZONTAL;
			gridBagConstraints17.gridy = 10;
			GridBagConstraints gridBagConstraints48 = new GridBagConstraints();
			gridBagConstraints48.gridx = 3;
			gridBagConstraints48.gridwidth = 4;
			gridBagConstraints48.insets = new java.awt.Insets(0, 2, 0, 2);
			gridBagConstraints48.anchor = GridBagConstraints.WEST;
			gridBagConstraints48.fill = java.awt.GridBagConstraints.HORIZONTAL;
			gridBagConstraints48.gridy = 10;
			tctL9 = new TCTLabel();
			tctL9.setText(LBLLINESCHARS);
			GridBagConstraints gridBagConstraints47 = new GridBagConstraints();
			gridBagConstraints47.gridx = 1;
			gridBagConstraints47.insets = new java.awt.Insets(0, 2, 0, 2);
			gridBagConstraints47.anchor = GridBagConstraints.WEST;
			gridBagConstraints47.gridy = 10;
			GridBagConstraints gridBagConstraints46 = new GridBagConstraints();
			gridBagConstraints46.gridx = 0;
			gridBagConstraints46.insets = new java.awt.Insets(0, 2, 0, 2);
			gridBagConstraints46.anchor = GridBagConstraints.WEST;
			gridBagConstraints46.gridy = 10;
			tctL4 = new TCTLabel();
			tctL4.setText("Standard Output:");
			GridBagConstraints gridBagConstraints45 = new GridBagConstraints();
			gridBagConstraints45.gridx = 8;
			gridBagConstraints45.insets = new java.awt.Insets(1, 2, 1, 2);
			gridBagConstraints45.fill = java.awt.GridBagConstraints.HORIZONTAL;
			gridBagConstraints45.gridy = 8;
			GridBagConstraints gridBagConstraints44 = new GridBagConstraints();
			gridBagConstraints44.gridx = 8;
			gridBagConstraints44.insets = new java.awt.Insets(1, 2, 1, 2);
			gridBagConstraints44.fill = java.awt.GridBagConstraints.HORIZONTAL;
			gridBagConstraints44.gridy = 5;
			// The input scroll pane spans rows 3 to 9 and columns 0 to 7, beside the column 8
			// controls of those rows.
			GridBagConstraints gridBagConstraints43 = new GridBagConstraints();
			gridBagConstraints43.fill = java.awt.GridBagConstraints.BOTH;
			gridBagConstraints43.gridy = 3;
			gridBagConstraints43.weightx = 1.0D;
			gridBagConstraints43.weighty = 1.0D;
			gridBagConstraints43.gridheight = 7;
			gridBagConstraints43.gridwidth = 8;
			gridBagConstraints43.insets = new java.awt.Insets(0,2,0,2);
			gridBagConstraints43.gridx = 0;
			GridBagConstraints gridBagConstraints42 = new GridBagConstraints();
			gridBagConstraints42.gridx = 8;
			gridBagConstraints42.fill = java.awt.GridBagConstraints.HORIZONTAL;
			gridBagConstraints42.insets = new java.awt.Insets(1, 2, 1, 2);
			gridBagConstraints42.gridy = 2;
			GridBagConstraints gridBagConstraints41 = new GridBagConstraints();
			gridBagConstraints41.gridx = 7;
			gridBagConstraints41.fill = java.awt.GridBagConstraints.HORIZONTAL;
			gridBagConstraints41.insets = new java.awt.Insets(1, 2, 1, 2);
			gridBagConstraints41.gridy = 2;
			GridBagConstraints gridBagConstraints40 = new GridBagConstraints();
			gridBagConstraints40.gridx = 3;
			gridBagConstraints40.gridwidth = 4;
			gridBagConstraints40.insets = new java.awt.Insets(2, 2, 2, 2);
			gridBagConstraints40.anchor = GridBagConstraints.WEST;
			gridBagConstraints40.fill = java.awt.GridBagConstraints.HORIZONTAL;
			gridBagConstraints40.gridy = 2;
			tctL8 = new TCTLabel();
			tctL8.setText(LBLLINESCHARS);
			GridBagConstraints gridBagConstraints38 = new GridBagConstraints();
			gridBagConstraints38.gridx = 1;
			gridBagConstraints38.insets = new java.awt.Insets(2, 2, 2, 2);
			gridBagConstraints38.anchor = GridBagConstraints.WEST;
			gridBagConstraints38.gridy = 2;
			GridBagConstraints gridBagConstraints37 = new GridBagConstraints();
			gridBagConstraints37.gridx = 0;
			gridBagConstraints37.insets = new java.awt.Insets(2, 2, 2, 2);
			gridBagConstraints37.anchor = GridBagConstraints.WEST;
			gridBagConstraints37.gridy = 2;
			tctL3 = new TCTLabel();
			tctL3.setText("Standard Input:");
			GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
			gridBagConstraints10.gridx = 7;
			gridBagConstraints10.fill = java.awt.GridBagConstraints.HORIZONTAL;
			gridBagConstraints10.insets = new java.awt.Insets(1, 2, 1, 2);
			gridBagConstraints10.gridy = 1;
			GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
			gridBagConstraints9.gridx = 6;
			gridBagConstraints9.insets = new java.awt.Insets(1, 2, 1, 2);
			gridBagConstraints9.gridy = 1;
			// The command combo spans columns 1 to 3 with weightx 1.0. In the same row, column 5
			// gets the stacked arrow buttons (gridBagConstraints39), column 6 Del and column 7
			// Browse CMD.
			GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
			gridBagConstraints7.fill = java.awt.GridBagConstraints.HORIZONTAL;
			gridBagConstraints7.gridy = 1;
			gridBagConstraints7.weightx = 1.0D;
			gridBagConstraints7.gridwidth = 3;
			gridBagConstraints7.insets = new java.awt.Insets(2, 2, 2, 2);
			gridBagConstraints7.gridx = 1;
			GridBagConstraints gridBagConstraints36 = new GridBagConstraints();
			gridBagConstraints36.gridx = 0;
			gridBagConstraints36.insets = new java.awt.Insets(2, 2, 2, 2);
			gridBagConstraints36.anchor = GridBagConstraints.WEST;
			gridBagConstraints36.gridy = 1;
			tctL2 = new TCTLabel();
			tctL2.setText("Command:");
			// The Execute button occupies column 8 across rows 0 and 1 and fills both ways, so it
			// is as tall as the Directory and Command rows together.
			GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
			gridBagConstraints6.gridx = 8;
			gridBagConstraints6.gridheight = 2;
			gridBagConstraints6.fill = java.awt.GridBagConstraints.BOTH;
			gridBagConstraints6.insets = new java.awt.Insets(1, 2, 1, 2);
			gridBagConstraints6.gridy = 0;
			GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
			gridBagConstraints5.gridx = 7;
			gridBagConstraints5.fill = java.awt.GridBagConstraints.HORIZONTAL;
			gridBagConstraints5.insets = new java.awt.Insets(1, 2, 1, 2);
			gridBagConstraints5.gridy = 0;
			// The directory combo spans columns 1 to 6 and, through weightx 1.0, shares the row's
			// horizontal growth.
			GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
			gridBagConstraints4.fill = java.awt.GridBagConstraints.HORIZONTAL;
			gridBagConstraints4.gridy = 0;
			gridBagConstraints4.weightx = 1.0D;
			gridBagConstraints4.gridwidth = 6;
			gridBagConstraints4.insets = new java.awt.Insets(2, 2, 2, 2);
			gridBagConstraints4.gridx = 1;
			GridBagConstraints gridBagConstraints35 = new GridBagConstraints();
			gridBagConstraints35.gridx = 0;
			gridBagConstraints35.insets = new java.awt.Insets(2, 2, 2, 2);
			gridBagConstraints35.anchor = GridBagConstraints.WEST;
			gridBagConstraints35.gridy = 0;
			tctL1 = new TCTLabel();
			tctL1.setText("Directory:");
			// The panel is created last, so every constraint object and caption label already
			// exists when the add calls run. tctL5, tctL8 and tctL9 are created only in this
			// method, so their public getters return null until it has run.
			jContentPane = new JPanel();
			jContentPane.setLayout(new GridBagLayout());
			jContentPane.add(tctL1, gridBagConstraints35);
			jContentPane.add(getTctCB1(), gridBagConstraints4);
			jContentPane.add(getTctBT1(), gridBagConstraints5);
			jContentPane.add(getTctBT3(), gridBagConstraints6);
			jContentPane.add(tctL2, gridBagConstraints36);
			jContentPane.add(getTctCB2(), gridBagConstraints7);
			jContentPane.add(getTctBT17(), gridBagConstraints9);
			jContentPane.add(getTctBT2(), gridBagConstraints10);
			jContentPane.add(tctL3, gridBagConstraints37);
			jContentPane.add(getTctCH1(), gridBagConstraints38);
			jContentPane.add(tctL8, gridBagConstraints40);
			jContentPane.add(getTctBT14(), gridBagConstraints41);
			jContentPane.add(getTctBT4(), gridBagConstraints42);
			jContentPane.add(getTctSC1(), gridBagConstraints43);
			jContentPane.add(getTctBT5(), gridBagConstraints44);
			jContentPane.add(getTctBT7(), gridBagConstraints45);
			jContentPane.add(tctL4, gridBagConstraints46);
			jContentPane.add(getTctCH2(), gridBagConstraints47);
			jContentPane.add(tctL9, gridBagConstraints48);
			jContentPane.add(getTctBT8(), gridBagConstraints17);
			jContentPane.add(getTctSP1(), gridBagConstraints49);
			jContentPane.add(getTctBT9(), gridBagConstraints50);
			jContentPane.add(getTctBT10(), gridBagConstraints53);
			jContentPane.add(getTctBT11(), gridBagConstraints54);
			jContentPane.add(getTctBT13(), gridBagConstraints55);
			jContentPane.add(getTctBT12(), gridBagConstraints56);
			jContentPane.add(tctL7, gridBagConstraints57);
			jContentPane.add(tctDMYL1, gridBagConstraints58);
			jContentPane.add(tctDMYL2, gridBagConstraints59);
			jContentPane.add(tctDMYL3, gridBagConstraints60);
			jContentPane.add(tctDMYL4, gridBagConstraints61);
			jContentPane.add(tctDMYL5, gridBagConstraints62);
			jContentPane.add(tctDMYL6, gridBagConstraints63);
			jContentPane.add(getTctP1(), gridBagConstraints39);
			jContentPane.add(getTctCH3(), gridBagConstraints64);
			// This fill must be set before the add on the next line. GridBagLayout copies the
			// constraints when a component is added, so a later change to this object would not
			// reach tctL5.
			gridBagConstraints52.fill = java.awt.GridBagConstraints.HORIZONTAL;
			jContentPane.add(tctL5, gridBagConstraints52);
			jContentPane.add(getTctPB1(), gridBagConstraints65);
		}
		return jContentPane;
	}
	/**
	 * This method initializes tctCB1
	 *
	 * @return TCTComboBox
	 */
	public TCTComboBox getTctCB1() {
		// Lazy getter: creates the combo box on the first call and returns the same instance
		// afterwards. It is public so other classes can read and fill the combo beside the
		// Directory caption.
		if (tctCB1 == null) {
			tctCB1 = new TCTComboBox();
		}
		return tctCB1;
	}
	/**
	 * This method initializes tctBT1
	 *
	 * @return TCTButton
	 */
	private TCTButton getTctBT1() {
		if (tctBT1 == null) {
			tctBT1 = new TCTButton();
			tctBT1.setText(BTNBROWSEDIR);
			tctBT1.setActionCommand(BTNBROWSEDIR);
		}
		return tctBT1;
	}
	/**
	 * This method initializes tctBT3
	 *
	 * @return TCTButton
	 */
	public TCTButton getTctBT3() {
		if (tctBT3 == null) {
			tctBT3 = new TCTButton();
			tctBT3.setText(BTNEXECUTE);
			// A 36 pixel margin on the left and right makes Execute much wider than its caption
			// needs.
			tctBT3.setMargin(new java.awt.Insets(0, 36, 0, 36));
			tctBT3.setActionCommand(BTNEXECUTE);
		}
		return tctBT3;
	}
	/**
	 * This method initializes tctCB2
	 *
	 * @return TCTComboBox
	 */
	public TCTComboBox getTctCB2() {
		if (tctCB2 == null) {
			tctCB2 = new TCTComboBox();
		}
		return tctCB2;
	}
	/**
	 * This method initializes tctBT15	'▲' x25B2
	 *
	 * @return TCTButton
	 */
	private TCTButton getTctBT15() {
		if(tctBT15 == null) {
			tctBT15 = new TCTButton();
			// The caption is an arrow glyph, while the action command is the word Up, so listeners
			// match BTNUP, not the glyph. The 10 point font and zero margin keep the button
			// compact inside the two-row panel built by getTctP1.
			tctBT15.setText("▲");
			tctBT15.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10));
			tctBT15.setMargin(new java.awt.Insets(0, 0, 0, 0));
			tctBT15.setActionCommand(BTNUP);
		}
		return tctBT15;
	}
	/**
	 * This method initializes tctBT16	'▼' x25BC
	 *
	 * @return TCTButton
	 */
	private TCTButton getTctBT16() {
		if(tctBT16 == null) {
			tctBT16 = new TCTButton();
			// Same pattern as getTctBT15, but with the command Down.
			tctBT16.setText("▼");
			tctBT16.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10));
			tctBT16.setMargin(new java.awt.Insets(0, 0, 0, 0));
			tctBT16.setActionCommand(BTNDOWN);
		}
		return tctBT16;
	}

	/**
	 * This method initializes tctBT17
	 *
	 * @return TCTButton
	 */
	private TCTButton getTctBT17() {
		if(tctBT17 == null) {
			tctBT17 = new TCTButton();
			tctBT17.setText(BTNDELETE);
			tctBT17.setActionCommand(BTNDELETE);
		}
		return tctBT17;
	}
	/**
	 * This method initializes tctBT2
	 *
	 * @return TCTButton
	 */
	private TCTButton getTctBT2() {
		if(tctBT2 == null) {
			tctBT2 = new TCTButton();
			tctBT2.setText(BTNBROWSECMD);
			tctBT2.setActionCommand(BTNBROWSECMD);
		}
		return tctBT2;
	}
	/**
	 * This method initializes tctCH1
	 *
	 * @return TCTCheckBox
	 */
	public TCTCheckBox getTctCH1() {
		if (tctCH1 == null) {
			tctCH1 = new TCTCheckBox();
			tctCH1.setText("Use Standard Input");
			// Starts checked.
			tctCH1.setSelected(true);
		}
		return tctCH1;
	}
	/**
	 * This method initializes tctBT14
	 *
	 * @return TCTButton
	 */
	private TCTButton getTctBT14() {
		if(tctBT14 == null) {
			tctBT14 = new TCTButton();
			tctBT14.setText(BTNFONT);
			tctBT14.setActionCommand(BTNFONT);
		}
		return tctBT14;
	}
	/**
	 * This method initializes tctBT4
	 *
	 * @return TCTButton
	 */
	public TCTButton getTctBT4() {
		if(tctBT4 == null) {
			tctBT4 = new TCTButton();
			tctBT4.setText(BTNSTOP);
			// Starts disabled; nothing in this class enables it, so other code must do so through
			// this public getter.
			tctBT4.setEnabled(false);
			tctBT4.setActionCommand(BTNSTOP);
		}
		return tctBT4;
	}
	/**
	 * This method initializes tctSC1
	 *
	 * @return TCTScrollPane
	 */
	private TCTScrollPane getTctSC1() {
		if (tctSC1 == null) {
			tctSC1 = new TCTScrollPane();
			// The text area comes from its own getter, so getTctTA1 returns the very instance
			// shown in this scroll pane.
			tctSC1.setViewportView(getTctTA1());
		}
		return tctSC1;
	}
	/**
	 * This method initializes tctTA1
	 *
	 * @return TCTTextArea
	 */
	public TCTTextArea getTctTA1() {
		if (tctTA1 == null) {
			tctTA1 = new TCTTextArea();
		}
		return tctTA1;
	}
	/**
	 * This method initializes tctBT5
	 *
	 * @return TCTButton
	 */
	private TCTButton getTctBT5() {
		if(tctBT5 == null) {
			tctBT5 = new TCTButton();
			tctBT5.setText(BTNLOAD);
			tctBT5.setActionCommand(BTNLOAD);
		}
		return tctBT5;
	}

	/**
	 * This method initializes tctBT7
	 *
	 * @return TCTButton
	 */
	private TCTButton getTctBT7() {
		if(tctBT7 == null) {
			tctBT7 = new TCTButton();
			tctBT7.setText(BTNCLEAR);
			tctBT7.setActionCommand(BTNCLEAR);
		}
		return tctBT7;
	}
		/**
	 * This method initializes tctCH2
	 *
	 * @return TCTCheckBox
	 */
	public TCTCheckBox getTctCH2() {
		if (tctCH2 == null) {
			tctCH2 = new TCTCheckBox();
			// Not preselected, unlike tctCH1 and tctCH3.
			tctCH2.setText("Append");
		}
		return tctCH2;
	}
	/**
	 * This method initializes tctBT8
	 *
	 * @return TCTButton
	 */
	public TCTButton getTctBT8() {
		if(tctBT8 == null) {
			tctBT8 = new TCTButton();
			tctBT8.setText(BTNEXCHANGE);
			tctBT8.setActionCommand(BTNEXCHANGE);
		}
		return tctBT8;
	}
	/**
	 * This method initializes TCTSP1
	 *
	 * @return TCTSplitPane
	 */
	public TCTSplitPane getTctSP1() {
		if (tctSP1 == null) {
			tctSP1 = new TCTSplitPane();
			// An 8 pixel divider is placed 110 pixels from the top. With VERTICAL_SPLIT, tctSC2
			// sits above and tctSC3 below. Setting the orientation after the children is fine,
			// because JSplitPane treats top as left and bottom as right.
			tctSP1.setDividerSize(8);
			tctSP1.setDividerLocation(110);
			tctSP1.setTopComponent(getTctSC2());
			tctSP1.setBottomComponent(getTctSC3());
			tctSP1.setOrientation(JSplitPane.VERTICAL_SPLIT);
		}
		return tctSP1;
	}
	/**
	 * This method initializes tctSC2
	 *
	 * @return TCTScrollPane
	 */
	private TCTScrollPane getTctSC2() {
		if (tctSC2 == null) {
			tctSC2 = new TCTScrollPane();
			tctSC2.setViewportView(getTctTA2());
		}
		return tctSC2;
	}
	/**
	 * This method initializes tctSC3
	 *
	 * @return TCTScrollPane
	 */
	private TCTScrollPane getTctSC3() {
		if (tctSC3 == null) {
			tctSC3 = new TCTScrollPane();
			tctSC3.setViewportView(getTctTA3());
		}
		return tctSC3;
	}
	/**
	 * This method initializes tctTA2
	 *
	 * @return TCTTextArea
	 */
	public TCTTextArea getTctTA2() {
		if (tctTA2 == null) {
			tctTA2 = new TCTTextArea();
		}
		return tctTA2;
	}
	/**
	 * This method initializes tctTA3
	 *
	 * @return TCTTextArea
	 */
	public TCTTextArea getTctTA3() {
		if (tctTA3 == null) {
			tctTA3 = new TCTTextArea();
		}
		return tctTA3;
	}
	/**
	 * This method initializes tctBT9
	 *
	 * @return TCTButton
	 */
	private TCTButton getTctBT9() {
		if(tctBT9 == null) {
			tctBT9 = new TCTButton();
			tctBT9.setText(BTNSAVEAS);
			tctBT9.setActionCommand(BTNSAVEAS);
		}
		return tctBT9;
	}
	/**
	 * This method initializes tctBT10
	 *
	 * @return TCTButton
	 */
	private TCTButton getTctBT10() {
		if(tctBT10 == null) {
			tctBT10 = new TCTButton();
			// The caption drops the last character: Clear2 has length 6, so substring(0, 5) gives
			// Clear. The command stays Clear2, so a listener can tell this button from tctBT7,
			// whose command is Clear.
			tctBT10.setText(BTNCLEAR2.substring(0,BTNCLEAR2.length()-1));
			tctBT10.setActionCommand(BTNCLEAR2);
		}
		return tctBT10;
	}
	/**
	 * This method initializes tctBT11
	 *
	 * @return TCTButton
	 */
	private TCTButton getTctBT11() {
		if(tctBT11 == null) {
			tctBT11 = new TCTButton();
			tctBT11.setText(BTNCOPYALL);
			tctBT11.setActionCommand(BTNCOPYALL);
		}
		return tctBT11;
	}
	/**
	 * This method initializes tctBT13
	 *
	 * @return TCTButton
	 */
	private TCTButton getTctBT13() {
		if(tctBT13 == null) {
			tctBT13 = new TCTButton();
			tctBT13.setText(BTNABOUT);
			tctBT13.setActionCommand(BTNABOUT);
		}
		return tctBT13;
	}
	/**
	 * This method initializes tctBT12
	 *
	 * @return TCTButton
	 */
	private TCTButton getTctBT12() {
		if(tctBT12 == null) {
			tctBT12 = new TCTButton();
			tctBT12.setText(BTNEXIT);
			// Sets the minimum, preferred and maximum size to 31 by 40 pixels. Its constraints use
			// fill BOTH, and GridBagLayout ignores maximum size, so the button can still stretch
			// to the width of column 8.
			tctBT12.setMaximumSize(new java.awt.Dimension(31,40));
			tctBT12.setPreferredSize(new java.awt.Dimension(31,40));
			tctBT12.setMinimumSize(new java.awt.Dimension(31,40));
			tctBT12.setActionCommand(BTNEXIT);
		}
		return tctBT12;
	}

	/**
	 * This method initializes tctP1
	 *
	 * @return TCTPanel
	 */
	private TCTPanel getTctP1() {
		if(tctP1 == null) {
			// A one-column, two-row GridLayout stacks the up button over the down button and gives
			// each half the panel's height. The panel's minimum size is 20 by 22 pixels.
			GridLayout gridLayout6 = new GridLayout();
			gridLayout6.setRows(2);
			gridLayout6.setColumns(1);
			tctP1 = new TCTPanel();
			tctP1.setMinimumSize(new java.awt.Dimension(20,22));
			tctP1.setLayout(gridLayout6);
			tctP1.add(getTctBT15(), null);
			tctP1.add(getTctBT16(), null);
		}
		return tctP1;
	}
	/**
	 * This method initializes tctCH3
	 *
	 * @return TCTCheckBox
	 */
	public TCTCheckBox getTctCH3() {
		if (tctCH3 == null) {
			tctCH3 = new TCTCheckBox();
			// Starts checked.
			tctCH3.setText("Auto CharEncoding");
			tctCH3.setSelected(true);
		}
		return tctCH3;
	}
	/**
	 * Returns tctL5
	 *
	 * @return TCTLabel
	 */
	public TCTLabel getTctL5() {
		// Plain accessor with no lazy creation: it returns null until getJContentPane has built
		// the label, which the constructor does.
		return tctL5;
	}
	/**
	 * Returns tctL8
	 *
	 * @return TCTLabel
	 */
	public TCTLabel getTctL8() {
		return tctL8;
	}
	/**
	 * Returns tctL9
	 *
	 * @return TCTLabel
	 */
	public TCTLabel getTctL9() {
		return tctL9;
	}

	/**
	 * This method initializes TCTMI1
	 *
	 * @return TCTMenuItem
	 */
	private TCTMenuItem getTctMI1() {
		if(tctMI1 == null) {
			tctMI1 = new TCTMenuItem();
			tctMI1.setText(MENUCUT);
		}
		return tctMI1;
	}

	/**
	 * This method initializes TCTMI2
	 *
	 * @return TCTMenuItem
	 */
	private TCTMenuItem getTctMI2() {
		if(tctMI2 == null) {
			tctMI2 = new TCTMenuItem();
			tctMI2.setText(MENUCOPY);
		}
		return tctMI2;
	}

	/**
	 * This method initializes TCTMI3
	 *
	 * @return TCTMenuItem
	 */
	private TCTMenuItem getTctMI3() {
		if(tctMI3 == null) {
			tctMI3 = new TCTMenuItem();
			tctMI3.setText(MENUPASTE);
		}
		return tctMI3;
	}

	/**
	 * This method initializes TCTPM1
	 *
	 * @return TCTPopupMenu
	 */
	public TCTPopupMenu getTctPM1() {
		// Builds the popup and its three items once. Nothing in this class attaches it to a
		// component or shows it; callers obtain it through this public getter.
		if(tctPM1 == null) {
			tctPM1 = new TCTPopupMenu();
			tctPM1.add(getTctMI1());
			tctPM1.add(getTctMI2());
			tctPM1.add(getTctMI3());
		}
		return tctPM1;
	}
	/**
	 * This method initializes tctPB1
	 *
	 * @return TCTProgressBar
	 */
	public TCTProgressBar getTctPB1() {
		if(tctPB1 == null) {
			// Created with no range or value set here; callers configure it through this getter.
			// It is placed in column 8, row 3, filling horizontally.
			tctPB1 = new TCTProgressBar();
		}
		return tctPB1;
	}

}
