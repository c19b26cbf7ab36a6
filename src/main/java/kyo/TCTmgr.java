/*
 * Runs a Swing front end that executes a typed shell command in a chosen directory and manages its
 * input and output text areas, command history and settings. main builds the manager, whose
 * constructor picks shell settings from the OS name, applies overrides from the customization file
 * and wires every frame listener back to this object. main then restores the window, history and
 * font from the ini file and reloads the last input and output text. Button and menu commands
 * arrive through actionPerformed, which snapshots both combo editors before dispatching to a
 * handler. Exit, whether from the button or by closing the window, writes the ini file and both
 * text files before the process ends.
 */
package kyo;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Properties;

import javax.swing.ComboBoxEditor;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.plaf.basic.BasicFileChooserUI;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;


/**
 * Acts as the single ActionListener for the frame, and is also handed to the frame and to each
 * combo box and text area as the drag-and-drop target. Most state lives in instance fields that
 * the handlers share, so handlers assume the constructor and iniToGUI have already run.
 */
public class TCTmgr implements ActionListener {

	static final String PGMID = "TCTmgr";
	static final String PGMNAME = "TCT Manager";
	static final String VERSION = "1.0";
	static final String RELEASEDATE = "2008/7/19";
	/**
	 * All four file names are relative, so they resolve against the JVM working directory. The ini
	 * file holds window and history state, the in and out files hold the two text areas, and the
	 * cus file is optional.
	 */
	static final String INIFILE = PGMID + ".ini";
	static final String SINFILE = PGMID + ".in";
	static final String SOUTFILE = PGMID + ".out";
	static final String CUSFILE = PGMID + ".cus";
	String lnfname;
	static final Color FRMBG = Color.lightGray;
	static final String LNFNAME = UIManager.getCrossPlatformLookAndFeelClassName();
	/**
	 * Sentinel meaning "no saved position". iniToGUI moves the window only when both saved
	 * coordinates are greater than this value.
	 */
	static final int WINPOSINVVAL = -10000;
	/**
	 * Upper bound on the DIRn and CMDn keys that iniToGUI scans. History entries saved at index
	 * 100 or above are not read back.
	 */
	static final int MAXDIRS = 100;
	static final int MAXCMDS =100;
	String shell;
	String shellparam;
	String cmdsep;
	String filesep;
	String linesep;
	/**
	 * Static so the static nested adapters can read it. Debug output is printed only when it
	 * equals "1".
	 */
	static String debug;
	boolean batch;
	String quotation;
	/**
	 * Set true only when the customization file loaded, and btnAbout uses it to choose which text
	 * to show.
	 */
	static boolean customizing;

	static final String CUS_SHELL = "SHELL";
	static final String CUS_SHELLPARAM = "SHELLPARAM";
	static final String CUS_CMDSEP = "CMDSEP";
	static final String CUS_QUOTATION = "QUOTATION";
	static final String CUS_LNFNAME = "LNFNAME";
	static final String CUS_DEBUG = "DEBUG";
	static final String CUS_SCRNSIZE = "SCRNSIZE";
	static final String CUS_PROGRESSBAR = "PROGRESSBAR";

	/**
	 * Enabled only by a PROGRESSBAR value of exactly "1", and the constructor applies it to the
	 * progress bar's visibility.
	 */
	boolean showProgressBar = false;

	/**
	 * The instance created by main. btnExecute passes this reference, not this, to TCTExec, and in
	 * practice the two are the same object.
	 */
	static TCTmgr me;
	static TCTFrame tctF1;
	ComboBoxEditor tctCBE1, tctCBE2;
	Component tctCBEC1, tctCBEC2;
	/**
	 * Editor texts captured at the start of each actionPerformed. The handlers read these
	 * snapshots rather than the live combo state.
	 */
	String tctCBEC1_str, tctCBEC2_str;

	JFileChooser chooser;
	/**
	 * Cast from the chooser after the look and feel is set, and used only to clear the file-name
	 * field before each dialog.
	 */
	BasicFileChooserUI ui;
	TCTFontChooser tfc;
	Clipboard clip = Toolkit.getDefaultToolkit().getSystemClipboard();
	StringSelection strSel;

	/**
	 * Divider position read by iniToGUI, default 120. It is applied in main only after the frame
	 * is visible.
	 */
	int dividerLoc;

	TCTExec tctExec;

	/**
	 * Process that btnStop acts on. btnExecute resets it to null, and it is supplied again through
	 * setProcess.
	 */
	Process process;

	/**
	 * Text component under the most recent popup trigger, and the target of the Cut, Copy and
	 * Paste menu items.
	 */
	JTextComponent popupComponent = null;

	private TCTDragInfo tctDragInfo = null;

	/**
	 * Set only when the OS is Linux on an arm architecture with one particular java.vendor prefix.
	 * btnExecute then rechecks whether an index-0 selection really matches an existing entry.
	 */
	private boolean zaurus = false;

	public TCTmgr() {
		// Runs first, so that readCustomizationFile can override the OS defaults it sets.
		setPlatformParameters();

		lnfname = LNFNAME;
		debug = "0";

		readCustomizationFile();

		// The frame is centred using its initial size. iniToGUI may later move it and resize it.
		tctF1 = new TCTFrame();
		tctF1.setTitle(PGMNAME);
		Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension s = tctF1.getSize();
		tctF1.setLocation((d.width-s.width)/2, (d.height-s.height)/2);

		chooser = new JFileChooser();

		tfc = new TCTFontChooser("Text Area Font", tctF1, true);

		// The look and feel is set after the frame, chooser and font chooser exist, so
		// updateComponentTreeUI can refresh all three. Any failure is only printed, and startup
		// continues with the current look and feel.
		try {
				UIManager.setLookAndFeel(lnfname);
				SwingUtilities.updateComponentTreeUI(tctF1);
				if (chooser != null) {
					SwingUtilities.updateComponentTreeUI(chooser);
				}
				if (tfc != null) {
					SwingUtilities.updateComponentTreeUI(tfc);
				}
		} catch (UnsupportedLookAndFeelException e) {
			System.out.println("Unsupported L&F Error:" + e);
		} catch (IllegalAccessException e) {
			System.out.println("IllegalAccessException Error:" + e);
		} catch (ClassNotFoundException e) {
			System.out.println("ClassNotFoundException Error:" + e);
		} catch (InstantiationException e) {
			System.out.println("InstantiateException Error:" + e);
		} catch (Exception e) {
			System.out.println("Other Exception Error:" + e);
		}

		// Read after the look-and-feel switch because the chooser's UI delegate is replaced when
		// the look and feel changes.
		ui = (BasicFileChooserUI) chooser.getUI();

		tctF1.setActionListener(this);
		tctF1.setComponentListener(new TCTComponentAdapter(this));
		tctF1.setMouseListener(new TCTMouseAdapter(this));
		tctF1.setWindowListener(new TCTWindowAdapter(this));
		tctF1.setDragGestureListener(this);
		// Drag-and-drop is set up on both combos and all three text areas. The first two text
		// areas are also bound to the labels that btnExchange later swaps.
		tctF1.getTctCB1().setupDnD(this);
		tctF1.getTctCB2().setupDnD(this);
		tctF1.getTctTA1().setupDnD(this);
		tctF1.getTctTA2().setupDnD(this);
		tctF1.getTctTA3().setupDnD(this);
		tctF1.getTctTA1().setLblLinesChars(tctF1.getTctL8());
		tctF1.getTctTA2().setLblLinesChars(tctF1.getTctL9());

		tctF1.getTctPB1().setVisible(showProgressBar);

	}

    private void setPlatformParameters() {

		// The order of tests matters. Specific Windows names are checked before the generic
		// "Windows" prefix, which selects command.com and sets batch. An unknown OS gets empty
		// strings that only the customization file can fill in.
		String osName = System.getProperty("os.name" );
		batch = false;
		filesep = System.getProperty("file.separator");
		linesep = System.getProperty("line.separator");

		if ( osName.equals("Windows NT")) {
			shell = "cmd.exe";
			shellparam = "/C";
			cmdsep = "&";
			quotation = "\"";
		} else if(osName.startsWith("Windows 2000")) {
			shell = "cmd.exe";
			shellparam = "/C";
			cmdsep = "&";
			quotation = "\"";
		} else if(osName.startsWith("Windows XP")) {
			shell = "cmd.exe";
			shellparam = "/C";
			cmdsep = "&";
			quotation = "\"";
		} else if(osName.startsWith("Windows 2003")) {
			shell = "cmd.exe";
			shellparam = "/C";
			cmdsep = "&";
			quotation = "\"";
		} else if(osName.startsWith("Windows")) {
			shell = "command.com";
			shellparam = "/C";
			cmdsep = "&";
			batch = true;
			quotation = "\"";
		} else if ( osName.equals("OS/2")) {
			shell = "cmd.exe";
			shellparam = "/C";
			cmdsep = "&";
			quotation = "\"";
		} else if (osName.startsWith("Linux")) {
			shell = "sh";
			shellparam = "-c";
			cmdsep = ";";
			quotation = "";
		} else if(osName.startsWith("Solaris")) {
			shell = "sh";
			shellparam = "-c";
			cmdsep = ";";
			quotation = "";
		} else if(osName.startsWith("SunOS")) {
			shell = "sh";
			shellparam = "-c";
			cmdsep = ";";
			quotation = "";
		} else if(osName.startsWith("HP-UX")) {
			shell = "sh";
			shellparam = "-c";
			cmdsep = ";";
			quotation = "";
		} else if(osName.startsWith("AIX")) {
			shell = "sh";
			shellparam = "-c";
			cmdsep = ";";
			quotation = "";
		}else if(osName.startsWith("FreeBSD")) {
			shell = "sh";
			shellparam = "-c";
			cmdsep = ";";
			quotation = "";
		} else {
			shell = "";
			shellparam = "";
			cmdsep = "";
			quotation = "";
		}

		// Guarded because a missing os.arch or java.vendor property would throw
		// NullPointerException from startsWith. The exception is only printed.
		try {
			if (osName.startsWith("Linux")
					&& System.getProperty("os.arch").startsWith("arm")
					&& System.getProperty("java.vendor").startsWith("Insignia")) {
				zaurus = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return;
	}

	private void readCustomizationFile() {
		customizing = false;

		Properties props = new Properties();
		// A missing file is normal: it returns with customizing false and the defaults kept. Any
		// other read or parse error ends the JVM with status 1.
		try (FileInputStream in = new FileInputStream(CUSFILE)) {
			props.load(in);
			customizing = true;
		} catch (FileNotFoundException e) {
			return;
		} catch (Exception e) {
			System.err.println("Error in readCustomizationFile()");
			e.printStackTrace();
			System.exit(1);
		}

		// An empty value means "keep the platform default", so a key present with no value changes
		// nothing.
		String cusval = props.getProperty(CUS_SHELL, "");
		if (cusval != null && !cusval.equals("")) {
			shell = cusval;
		}
		cusval = props.getProperty(CUS_SHELLPARAM, "");
		if (cusval != null && !cusval.equals("")) {
			shellparam = cusval;
		}
		cusval = props.getProperty(CUS_CMDSEP, "");
		if (cusval != null && !cusval.equals("")) {
			cmdsep = cusval;
		}
		cusval = props.getProperty(CUS_QUOTATION, "");
		if (cusval != null && !cusval.equals("")) {
			quotation = cusval;
		}
		cusval = props.getProperty(CUS_LNFNAME, "");
		if (cusval != null && !cusval.equals("")) {
			lnfname = cusval;
		}
		cusval = props.getProperty(CUS_DEBUG, "");
		if (cusval != null && !cusval.equals("")) {
			debug = cusval;
		}
		cusval = props.getProperty(CUS_PROGRESSBAR, "");
		if (cusval != null && cusval.equals("1")) {
			showProgressBar = true;
		}

		return;
	}

	private void iniToGUI() {
		String wkval;
		String stylebld;
		String styleitl;
		String fontsize;
		int ftstyle;
		int ftsize;
		final int defaultFontSize = 14;
		Properties props = new Properties();

		// A missing ini file is only reported. props stays empty, and every getProperty below
		// falls back to its default.
		try (FileInputStream in = new FileInputStream(INIFILE)) {
			props.load(in);
		} catch (FileNotFoundException e) {
			System.err.println(INIFILE + " file not found in iniToGUI(); set default");
		} catch (Exception e) {
			System.err.println("Error in iniToGUI()");
			e.printStackTrace();
			System.exit(1);
		}


		wkval = props.getProperty("OPTSIN", "1");
		tctF1.getTctCH1().setSelected(!wkval.equals("0"));

		wkval = props.getProperty("OPTAPPEND", "0");
		tctF1.getTctCH2().setSelected(!wkval.equals("0"));

		// Indices with no key are skipped, so gaps left by guiToIni (which omits empty items) do
		// not stop the scan. Items are added in index order, which keeps the saved history order.
		for (int i = 0 ; i < MAXDIRS ; i++) {
			wkval = props.getProperty("DIR" + i, null);
			if (wkval != null) {
				tctF1.getTctCB1().addItem(wkval);
			}
		}

		for (int i = 0 ; i < MAXCMDS ; i++) {
			wkval = props.getProperty("CMD" + i, null);
			if (wkval != null) {
				tctF1.getTctCB2().addItem(wkval);
			}
		}

		String fontname = props.getProperty("FONTNAME", "DialogInput");
		stylebld = props.getProperty("FONTBOLD", "1");
		styleitl = props.getProperty("FONTITALIC", "0");
		fontsize = props.getProperty("FONTSIZE", "14");
		// Bold and italic are separate flags combined by addition. For example FONTBOLD=1 and
		// FONTITALIC=1 give Font.BOLD + Font.ITALIC, that is 1 + 2 = 3.
		ftstyle = (stylebld.equals("1") ? Font.BOLD : 0)
					+ (styleitl.equals("1") ? Font.ITALIC : 0);
		// Starts from 14 so that an unparsable FONTSIZE leaves the default rather than zero.
		ftsize = defaultFontSize;
		try {
			ftsize = Integer.parseInt(fontsize);
		} catch (Exception e) {
			System.err.println("Error in iniToGUI()");
			e.printStackTrace();
		}
		tctF1.getTctTA1().setFont(new Font(fontname, ftstyle, ftsize));
		tctF1.getTctTA2().setFont(new Font(fontname, ftstyle, ftsize));
		tctF1.getTctTA3().setFont(new Font(fontname, ftstyle, ftsize));

		wkval = props.getProperty("DIVIDERLOC", "120");
		try {
			dividerLoc = Integer.parseInt(wkval);
		} catch (Exception e) {
			System.err.println("Error in iniToGUI()");
			e.printStackTrace();
		}

		int winx = WINPOSINVVAL;
		int winy = WINPOSINVVAL;
		wkval = props.getProperty("WINPOSX", Integer.toString(WINPOSINVVAL));
		// The fontsize variable is reused here to hold the Y text. If X parses but Y does not,
		// winy stays at the sentinel and the centred position is kept.
		fontsize = props.getProperty("WINPOSY", Integer.toString(WINPOSINVVAL));
		try {
			winx = Integer.parseInt(wkval);
			winy = Integer.parseInt(fontsize);
		} catch (Exception e) {
			System.err.println("Error in iniToGUI()");
			e.printStackTrace();
		}
		// Both coordinates must be above the sentinel. For example, a saved -5 is accepted, while
		// the default -10000 is not.
		if (winx > WINPOSINVVAL && winy > WINPOSINVVAL) tctF1.setLocation(winx, winy);

		int w = TCTFrame.MINWIDTH;
		int h = TCTFrame.MINHEIGHT;
		wkval = props.getProperty("WIDTH", Integer.toString(TCTFrame.MINWIDTH));
		// If WIDTH parses but HEIGHT does not, the width is kept and the height stays at
		// MINHEIGHT.
		fontsize = props.getProperty("HEIGHT", Integer.toString(TCTFrame.MINHEIGHT));
		try {
			w = Integer.parseInt(wkval);
			h = Integer.parseInt(fontsize);
		} catch (Exception e) {
			System.err.println("Error in iniToGUI()");
			e.printStackTrace();
		}
		tctF1.setSize(w, h);

		wkval = props.getProperty("AUTOCHARENCODING", "1");
		tctF1.getTctCH3().setSelected(!wkval.equals("0"));
		return;
	}

	private void guiToIni() {
		Font font;
		Point p;
		Dimension d;
		Properties props = new Properties();

		props.put("OPTSIN", (tctF1.getTctCH1().isSelected()) ? "1" : "0");
		props.put("OPTAPPEND",  (tctF1.getTctCH2().isSelected()) ? "1" : "0");

		Object wkobj;
		// Keys use the item's model index, and empty strings are skipped. Items [a, "", c]
		// therefore save as DIR0 and DIR2 only.
		for (int i = 0 ; i < tctF1.getTctCB1().getItemCount(); i++) {
			wkobj = tctF1.getTctCB1().getItemAt(i);
			if (wkobj instanceof String) {
				String s = (String) wkobj;
				if (!s.equals("")) {
					props.put("DIR" + i, s);
				}
			}
		}

		for (int i = 0 ; i < tctF1.getTctCB2().getItemCount(); i++) {
			wkobj = tctF1.getTctCB2().getItemAt(i);
			if (wkobj instanceof String) {
				String s = (String) wkobj;
				if (!s.equals("")) {
					props.put("CMD" + i, s);
				}
			}
		}

		// Only the first text area's font is saved, because btnFont and iniToGUI always give all
		// three areas the same font.
		font = tctF1.getTctTA1().getFont();
		props.put("FONTNAME", font.getName());
		props.put("FONTBOLD", font.isBold() ? "1" : "0");
		props.put("FONTITALIC", font.isItalic() ? "1" : "0");
		props.put("FONTSIZE", Integer.toString(font.getSize()));

		props.put("DIVIDERLOC", Integer.toString(tctF1.getTctSP1().getDividerLocation()));

		// getLocationOnScreen needs the frame to be showing, which holds on the exit paths that
		// call this method.
		p = tctF1.getLocationOnScreen();
		props.put("WINPOSX", Integer.toString(p.x));
		props.put("WINPOSY", Integer.toString(p.y));

		d = tctF1.getSize();
		props.put("WIDTH", Integer.toString(d.width));
		props.put("HEIGHT", Integer.toString(d.height));

		props.put("AUTOCHARENCODING", (tctF1.getTctCH3().isSelected()) ? "1" : "0");

		// Properties.save writes the ini file. On failure the JVM exits with 1 before btnExit
		// reaches saveText.
		try (FileOutputStream out = new FileOutputStream(INIFILE)) {
			props.save(out, PGMID + " properties");
		} catch (Exception e) {
			System.out.println("Error in guiToIni()");
			e.printStackTrace();
			System.exit(1);
		}

		return;
	}

	private void loadText() {
		// append adds to the existing content rather than replacing it. At startup the areas are
		// empty, so the result is just the file contents.
		tctF1.getTctTA1().append(loadFileToText(SINFILE));

		tctF1.getTctTA2().append(loadFileToText(SOUTFILE));

		return;
	}

	private String loadFileToText(String file) {
    	return loadFileToText(file, false);
	}

	/**
	 * With chkjis true the reader uses the JDK's JISAutoDetect charset, and otherwise the platform
	 * default charset. Each line is re-terminated with the platform separator, so "a\nb" with no
	 * final newline loads as "a", sep, "b", sep.
	 */
	private String loadFileToText(String file, boolean chkjis) {
		BufferedReader reader = null;
		StringBuffer sb = new StringBuffer();
		String line;

		try {
			if (chkjis) {
				reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "JISAutoDetect"));
			} else {
				reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
			}
			while ((line = reader.readLine()) != null) {
				sb.append(line);
				sb.append(linesep);
			}
		} catch (FileNotFoundException e) {
			System.err.println(file + " file not found in loadTextToFile(); use blank");
		} catch (Exception e) {
			System.err.println("Error in loadTextToFile()");
			e.printStackTrace();
		} finally {
			try {
				reader.close();
				reader = null;
			} catch (Exception e) {
			}
		}

		// Whatever was read before an error is still returned.
		return new String(sb);
	}

	private void saveText() {
		saveTextToFile(tctF1.getTctTA1().getText(), SINFILE);

		saveTextToFile(tctF1.getTctTA2().getText(), SOUTFILE);

		return;
	}

	public void saveTextToFile(String s, String file) {
		BufferedWriter writer = null;

		try {
			// Overwrites the file using the platform default charset. The text is written as-is,
			// with no added line ending.
			writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file)));
			writer.write(s);
		} catch (Exception e) {
			System.err.println("Error in saveTextToFile()");
			e.printStackTrace();
		} finally {
			try {
				writer.close();
				writer = null;
			} catch (Exception e) {
			}
		}

		return;
	}

	/**
	 * Snapshots both combo editors' text before dispatching. Handlers then see what was typed,
	 * even if it is not yet committed to the combo model. The command strings are the frame's
	 * BTN and MENU constants.
	 */
	public void actionPerformed(ActionEvent ev) {
		tctCBE1 = tctF1.getTctCB1().getEditor();
		tctCBE2 = tctF1.getTctCB2().getEditor();
		tctCBEC1 = tctCBE1.getEditorComponent();
		tctCBEC2 = tctCBE2.getEditorComponent();
		tctCBEC1_str = ((JTextComponent)tctCBEC1).getText();
		tctCBEC2_str = ((JTextComponent)tctCBEC2).getText();

		String obj = ev.getActionCommand();
		// Each command matches exactly one handler, and any unmatched command does nothing.
		if (obj.equals(TCTFrame.BTNBROWSEDIR)) {
			btnBrowseDir();
		} else if (obj.equals(TCTFrame.BTNBROWSECMD)) {
			btnBrowseCMD();
		} else if (obj.equals(TCTFrame.BTNEXECUTE)) {
			btnExecute();
		} else if (obj.equals(TCTFrame.BTNSTOP)) {
			btnStop();
		} else if (obj.equals(TCTFrame.BTNLOAD)) {
			btnLoad();
		} else if (obj.equals(TCTFrame.BTNCLEAR)) {
			btnClear();
		} else if (obj.equals(TCTFrame.BTNEXCHANGE)) {
			btnExchange();
		} else if (obj.equals(TCTFrame.BTNSAVEAS)) {
			btnSaveAs();
		} else if (obj.equals(TCTFrame.BTNCLEAR2)) {
			btnClear2();
		} else if (obj.equals(TCTFrame.BTNCOPYALL)) {
			btnCopyAll();
		} else if (obj.equals(TCTFrame.BTNEXIT)) {
			btnExit();
		} else if (obj.equals(TCTFrame.BTNABOUT)) {
			btnAbout();
		} else if (obj.equals(TCTFrame.BTNFONT)) {
			btnFont();
		} else if (obj.equals(TCTFrame.BTNUP)) {
			btnUp();
		} else if (obj.equals(TCTFrame.BTNDOWN)) {
			btnDown();
		} else if (obj.equals(TCTFrame.BTNDELETE)) {
			btnDelete();
        } else if (obj.equals(TCTFrame.MENUCUT)) {
        	mnCut();
        } else if (obj.equals(TCTFrame.MENUCOPY)) {
        	mnCopy();
        } else if (obj.equals(TCTFrame.MENUPASTE)) {
        	mnPaste();
		}

	}

	private void btnBrowseDir() {
		chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		chooser.setMultiSelectionEnabled(false);
		ui.setFileName("");

		// Starts the chooser in the parent of the typed directory, so that directory appears as a
		// selectable entry. A root path with no parent opens on itself.
		if (tctCBEC1_str != null && !tctCBEC1_str.equals("")) {
			File file = new File(tctCBEC1_str);
			if (file.isDirectory()) {
				String parent = file.getParent();
				if (parent != null) {
					chooser.setCurrentDirectory(new File(parent));
				} else {
					chooser.setCurrentDirectory(file);
				}
			}
		}

		if (chooser.showDialog(tctF1, "Select") == JFileChooser.APPROVE_OPTION) {
			String dirname = chooser.getSelectedFile().getPath();
			tctF1.getTctCB1().setSelectedItem(dirname);
		}

		// Focus returns to the frame and then to the directory combo, whether the dialog was
		// approved or cancelled.
		tctF1.requestFocus();
		tctF1.getTctCB1().requestFocus();

		return;
	}

	private void btnBrowseCMD() {
		chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
		chooser.setMultiSelectionEnabled(false);
		ui.setFileName("");

		// The command chooser is opened in the typed working directory, not in the directory of
		// the current command.
		if (tctCBEC1_str != null && !tctCBEC1_str.equals("")) {
			File file = new File(tctCBEC1_str);
			if (file.isDirectory()) {
				chooser.setCurrentDirectory(file);
			}
		}

		if (chooser.showDialog(tctF1, "Select") == JFileChooser.APPROVE_OPTION) {
			String filename = chooser.getSelectedFile().getPath();
			tctF1.getTctCB2().setSelectedItem(filename);
		}

		tctF1.requestFocus();
		tctF1.getTctCB2().requestFocus();

		return;
	}

	private void btnExecute() {
		String dir = null;
		String cmd = null;
		Object wkobj;

		// Validation runs in order: an empty directory, then a path that is not a directory. Each
		// warns, refocuses the combo and returns before any history change or launch.
		dir = tctCBEC1_str;
		if (dir != null) {
			if (dir.equals("")) {
				JOptionPane.showMessageDialog(
						tctF1,
						"Directory empty.",	"Warning", JOptionPane.WARNING_MESSAGE);
				tctF1.requestFocus();
				tctF1.getTctCB1().requestFocus();
				return;
			}

			if (! (new File(dir)).isDirectory()) {
				JOptionPane.showMessageDialog(
						tctF1,
						"Directory not found or not a directory.", "Warning", JOptionPane.WARNING_MESSAGE);
				tctF1.requestFocus();
				tctF1.getTctCB1().requestFocus();
				return;
			}

			if (debug.equals("1")) {
				tctCBE1 = tctF1.getTctCB1().getEditor();
				tctCBE2 = tctF1.getTctCB2().getEditor();
				tctCBEC1 = tctCBE1.getEditorComponent();
				tctCBEC2 = tctCBE2.getEditorComponent();
				try {
					System.out.println("Current Dir1 = " + dir);
					System.out.println("Current Dir2 = " + tctCBEC1_str);
					Document doc = ((JTextComponent)tctCBEC1).getDocument();
					System.out.println("Current Dir3 = " + doc.getText(0, doc.getLength()));
					((JTextComponent)tctCBEC1).selectAll();
					System.out.println("Current Dir4 = " + ((JTextComponent)tctCBEC1).getSelectedText());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// -1 means the typed text is not a list item. 0 means it is already first. Any other
			// value is an existing item that moves to the top.
			int idx = tctF1.getTctCB1().getSelectedIndex();
			if (zaurus) {
				if (debug.equals("1")) {
					System.out.println("Debug for Zaurus");
					System.out.println("dir idx before = " + idx);
				}
				boolean newitem = true;
				// On this platform index 0 may be reported for new text. The scan treats it as new
				// (-1) unless some String item equals the typed text.
				if (idx == 0) {
					for (int i = 0; i < tctF1.getTctCB1().getItemCount(); i++) {
						wkobj = tctF1.getTctCB1().getItemAt(i);
						if (debug.equals("1")) {
							System.out.println("Item " + i + ": " + wkobj);
						}
						if (wkobj instanceof String) {
							if (tctCBEC1_str.equals(wkobj)) {
								newitem = false;
								break;
							}
						}
					}
					if (newitem) idx = -1;
				}
			}

			if (debug.equals("1")) {
				System.out.println("dir idx = " + idx);
			}

			switch (idx) {
			case -1:
				tctF1.getTctCB1().insertItemAt(tctCBEC1_str, 0);
				break;
			case 0:
				break;
			// Moves the selected item to the top. For example [a, b, c] with c selected becomes
			// [a, b], then [c, a, b], and index 0 is selected.
			default:
				tctF1.getTctCB1().removeItemAt(idx);
				tctF1.getTctCB1().insertItemAt(tctCBEC1_str, 0);
				tctF1.getTctCB1().setSelectedIndex(0);
				break;
			}

			((JTextComponent)tctCBEC1).setText(tctCBEC1_str);
		}

		// The command goes through the same checks and move-to-top history handling as the
		// directory, minus the existence test.
		cmd = tctCBEC2_str;
		if (cmd != null) {
			if (cmd.equals("")) {
				JOptionPane.showMessageDialog(
						tctF1,
						"Command empty",	"Warning", JOptionPane.WARNING_MESSAGE);
				tctF1.requestFocus();
				tctF1.getTctCB2().requestFocus();
				return;
			}
			if (debug.equals("1")) {
				tctCBE1 = tctF1.getTctCB1().getEditor();
				tctCBE2 = tctF1.getTctCB2().getEditor();
				tctCBEC1 = tctCBE1.getEditorComponent();
				tctCBEC2 = tctCBE2.getEditorComponent();
				try {
					System.out.println("Current CMD1 = " + cmd);
					System.out.println("Current CMD2 = " + tctCBEC2_str);
					Document doc = ((JTextComponent)tctCBEC2).getDocument();
					System.out.println("Current CMD3 = " + doc.getText(0, doc.getLength()));
					System.out.println("Current CMD4 = " + ((JTextComponent)tctCBEC2).getSelectedText());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			int idx = tctF1.getTctCB2().getSelectedIndex();
			if (zaurus) {
				if (debug.equals("1")) {
					System.out.println("Debug for Zaurus");
					System.out.println("CMD idx before = " + idx);
				}
				boolean newitem = true;
				if (idx == 0) {
					for (int i = 0; i < tctF1.getTctCB2().getItemCount(); i++) {
						wkobj = tctF1.getTctCB2().getItemAt(i);
						if (debug.equals("1")) {
							System.out.println("Item " + i + ": " + wkobj);
						}
						if (wkobj instanceof String) {
							if (tctCBEC2_str.equals(wkobj)) {
								newitem = false;
								break;
							}
						}
					}
					if (newitem) idx = -1;
				}
			}
			if (debug.equals("1")) {
				System.out.println("CMD idx = " + idx);
			}

			switch (idx) {
			case -1:
				tctF1.getTctCB2().insertItemAt(tctCBEC2_str, 0);
				break;
			case 0:
				break;
			default:
				tctF1.getTctCB2().removeItemAt(idx);
				tctF1.getTctCB2().insertItemAt(tctCBEC2_str, 0);
				tctF1.getTctCB2().setSelectedIndex(0);
				break;
			}
			((JTextComponent)tctCBEC2).setText(tctCBEC2_str);
		}

		// Locks the run controls and enables Stop while the command runs. The input checkbox is
		// disabled so its setting cannot change mid-run.
		tctF1.getTctBT3().setEnabled(false);
		tctF1.getTctBT4().setEnabled(true);
		tctF1.getTctBT8().setEnabled(false);
		tctF1.getTctCH1().setEnabled(false);
		tctF1.getTctPB1().setIndeterminateOfSC(true);

		// process is cleared before the thread starts, so a Stop pressed before setProcess is
		// called does nothing.
		tctExec = new TCTExec();
		process = null;
		tctExec.setParam(me, dir, cmd, tctF1);
		tctExec.start();

		return;
	}

	/**
	 * Called with the launched process so that btnStop can write to it and destroy it.
	 */
	public void setProcess(Process p) {
		process = p;
	}

	private void btnStop() {
		if (process != null) {
			// When the first checkbox is unchecked, a line separator is written to the process's
			// standard input and the stream is closed before destroy. Write errors are printed,
			// and destroy still runs.
			if (!tctF1.getTctCH1().isSelected()) {
				try {
					BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(process.getOutputStream()));
					writer.write(linesep);
					writer.close();
					writer = null;
				} catch (Exception e) {
					System.err.println("Error in btnStop()");
					e.printStackTrace();
				}
			}
			process.destroy();
		}

		return;
	}

	private void btnLoad() {
		chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
		chooser.setMultiSelectionEnabled(false);
		ui.setFileName("");

		if (tctCBEC1_str != null && !tctCBEC1_str.equals("")) {
			File file = new File(tctCBEC1_str);
			if (file.isDirectory()) {
				chooser.setCurrentDirectory(file);
			}
		}

		// Focus is restored before the result is checked, so it also returns to the input area
		// after a cancel.
		int returnValue = chooser.showOpenDialog(tctF1);

		tctF1.requestFocus();
		tctF1.getTctTA1().requestFocus();

		if (returnValue == JFileChooser.APPROVE_OPTION) {
			if (!chooser.getSelectedFile().exists()) {
				JOptionPane.showMessageDialog(
						tctF1,
						"File '" + chooser.getSelectedFile().getName() + "' not found.",
						"Warning", JOptionPane.WARNING_MESSAGE);

				return;
			}
			// Clears the area and then appends, so the file replaces the previous input. The third
			// checkbox selects JIS auto-detection of the encoding.
			tctF1.getTctTA1().setText(null);
			if (tctF1.getTctCH3().isSelected()) {
				tctF1.getTctTA1().append(loadFileToText(chooser.getSelectedFile().getPath(), true));
			} else {
				tctF1.getTctTA1().append(loadFileToText(chooser.getSelectedFile().getPath(), false));
			}
			// Puts the caret at the start so the top of the loaded file is in view.
			tctF1.getTctTA1().setCaretPosition(0);
		}

		return;
	}

	private void btnClear() {
		tctF1.getTctTA1().setText(null);
	}

	private void btnExchange() {
		// The carets swap along with the texts, so each position stays within the length of the
		// text it belonged to.
		int caret1 = tctF1.getTctTA1().getCaretPosition();
		int caret2 = tctF1.getTctTA2().getCaretPosition();

		String text = tctF1.getTctTA1().getText();
		tctF1.getTctTA1().setText(tctF1.getTctTA2().getText());
		tctF1.getTctTA2().setText(text);

		tctF1.getTctTA1().setCaretPosition(caret2);
		tctF1.getTctTA2().setCaretPosition(caret1);

		// The two line/char count labels are swapped to follow their texts.
		text = tctF1.getTctL8().getText();
		tctF1.getTctL8().setText(tctF1.getTctL9().getText());
		tctF1.getTctL9().setText(text);

		// The output no longer matches any saved file, so the label resets to its default.
		tctF1.getTctL5().fitText(TCTFrame.LBLSAVEAS);

		return;
	}

	private void btnSaveAs() {
		chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
		chooser.setMultiSelectionEnabled(false);
		ui.setFileName("");

		if (tctCBEC1_str != null && !tctCBEC1_str.equals("")) {
			File file = new File(tctCBEC1_str);
			if (file.isDirectory()) {
				chooser.setCurrentDirectory(file);
			}
		}

		int returnValue = chooser.showSaveDialog(tctF1);

		tctF1.requestFocus();
		tctF1.getTctTA2().requestFocus();

		if (returnValue == JFileChooser.APPROVE_OPTION) {
			// A blank name or a null selection is rejected before the overwrite check.
			if (chooser.getSelectedFile() == null || chooser.getSelectedFile().getName().equals("")) {
				JOptionPane.showMessageDialog(tctF1, "No file specified.", "Save As", JOptionPane.INFORMATION_MESSAGE);
				return;
			}
			int ret = JOptionPane.YES_OPTION;
			if (chooser.getSelectedFile().exists()) {
				ret = JOptionPane.showConfirmDialog(
						tctF1,
						chooser.getSelectedFile().getName() + " exists.  Overwrite?",
						"Save As",
						JOptionPane.YES_NO_OPTION,
						JOptionPane.QUESTION_MESSAGE);
			}
			if (ret != JOptionPane.YES_OPTION) {
				return;
			}
			saveTextToFile(tctF1.getTctTA2().getText(), chooser.getSelectedFile().getPath());
			// The label keeps the first seven characters of LBLSAVEAS as a prefix and appends the
			// saved file's name.
			tctF1.getTctL5().fitText(TCTFrame.LBLSAVEAS.substring(0, 7) + chooser.getSelectedFile().getName());
		}

		return;
	}

	private void btnClear2() {
		tctF1.getTctTA2().setText(null);
		tctF1.getTctL5().fitText(TCTFrame.LBLSAVEAS);

		return;
	}

	private void btnCopyAll() {
		strSel = new StringSelection(tctF1.getTctTA2().getText());
		clip.setContents(strSel, null);
	}

	private void btnExit() {
		// The ini file is written before the text files. A failure in guiToIni exits with status 1
		// and skips saveText.
		guiToIni();
		saveText();

		System.exit(0);
	}

	private void btnAbout() {
		// With a customization file loaded, the dialog lists the effective shell settings. The
		// look and feel, progress bar and debug lines appear only when they differ from the
		// defaults.
		if (customizing) {
			StringBuffer sb = new StringBuffer("");
			sb.append(PGMNAME).append(" Ver.").append(VERSION);
			sb.append("\nCopyright(c) ").append(RELEASEDATE.substring(0, 4));
			sb.append(" A. Sample\n").append(RELEASEDATE);

            sb.append("\n\nCustomization file:\n").append(CUS_SHELL);
            sb.append(" = ").append(shell);
            sb.append("\n").append(CUS_SHELLPARAM);
            sb.append(" = ").append(shellparam);
            sb.append("\n").append(CUS_CMDSEP);
            sb.append(" = ").append(cmdsep);
            sb.append("\n").append(CUS_QUOTATION);
            sb.append(" = ").append(quotation);
            if (!LNFNAME.equals(lnfname)) {
            	sb.append("\n").append(CUS_LNFNAME);
            	sb.append(" = ").append(lnfname);
            }
            if (showProgressBar) {
            	sb.append("\n").append(CUS_PROGRESSBAR);
            	sb.append(" = ").append(showProgressBar);
            }
            if (debug.equals("1")) {
            	sb.append("\n").append(CUS_DEBUG);
            	sb.append(" = ").append(debug);
            }

			JOptionPane.showMessageDialog(
					tctF1, new String(sb), "About", JOptionPane.INFORMATION_MESSAGE);
		} else {
			JOptionPane.showMessageDialog(
					tctF1,
					PGMNAME + " Ver." + VERSION + linesep
						+ "Copyright(c) " + RELEASEDATE.substring(0, 4) + " A. Sample" + linesep
						+ RELEASEDATE + linesep + linesep
						+ "No customization file",
					"About", JOptionPane.INFORMATION_MESSAGE);
		}
		return;
	}

	private void btnFont() {
		Font tctFont;
		// A null result leaves all three fonts unchanged. Otherwise the three areas stay in step,
		// as guiToIni expects.
		tctFont = tfc.showTCTFontChooser(tctF1.getTctTA1().getFont());
		if (tctFont != null) {
			tctF1.getTctTA1().setFont(tctFont);
			tctF1.getTctTA2().setFont(tctFont);
			tctF1.getTctTA3().setFont(tctFont);
		}
		tctF1.requestFocus();

		return;
	}

	/**
	 * Rotates the command history up by one. For example [a, b, c] becomes [b, c, a], and the new
	 * first item is selected. Lists of zero or one item are left as they are.
	 */
	private void btnUp() {
		Object first;
		int cnt = tctF1.getTctCB2().getItemCount();

		if (cnt <= 1) return;

		first = tctF1.getTctCB2().getItemAt(0);
		tctF1.getTctCB2().removeItemAt(0);
		tctF1.getTctCB2().addItem(first);
		tctF1.getTctCB2().setSelectedIndex(0);

		return;
	}

	/**
	 * Rotates down by one. For example [a, b, c] becomes [c, a, b], and index 0 is selected.
	 */
	private void btnDown() {
		Object last;
		int cnt = tctF1.getTctCB2().getItemCount();

		if (cnt <= 1) return;

		last = tctF1.getTctCB2().getItemAt(cnt -1);
		tctF1.getTctCB2().removeItemAt(cnt -1);
		tctF1.getTctCB2().insertItemAt(last, 0);
		tctF1.getTctCB2().setSelectedIndex(0);

		return;
	}

	private void btnDelete() {
		int cnt = tctF1.getTctCB2().getItemCount();
		int idx;

		if (cnt <= 0) return;

		idx = tctF1.getTctCB2().getSelectedIndex();
		// The entry removed is the one equal to the editor text, not necessarily the selected
		// index. If nothing matches, removeItem changes nothing.
		if (tctCBEC2_str != null && !("".equals(tctCBEC2_str))) {
			tctF1.getTctCB2().removeItem(tctCBEC2_str);
			// When the first item was deleted and others remain, the new first item is selected.
			if (idx == 0 && cnt > 1) {
				tctF1.getTctCB2().setSelectedIndex(0);
			}
		}

		return;
	}

    private void mnCut() {
    	// popupComponent is set by the mouse adapter at the popup trigger, so these items act on
    	// the component that was right-clicked.
    	if (popupComponent != null) {
		    popupComponent.cut();
		}
    }

    private void mnCopy() {
    	if (popupComponent != null) {
		    popupComponent.copy();
		}
    }

    private void mnPaste() {
    	if (popupComponent != null) {
		    popupComponent.paste();
		}
    }

	static class TCTWindowAdapter extends WindowAdapter {
		private final TCTmgr mgr;
		TCTWindowAdapter(TCTmgr mgr) {
			super();
			this.mgr = mgr;
		}
		/**
		 * Closing the window follows the same save-and-exit path as the Exit button.
		 */
		public void windowClosing(WindowEvent e) {
			mgr.btnExit();
			return;
		}
	}

	static class TCTComponentAdapter extends ComponentAdapter {
		private final TCTmgr mgr;
		TCTComponentAdapter(TCTmgr mgr) {
			super();
			this.mgr = mgr;
		}
		public void componentResized(ComponentEvent e) {
			if ( e.getID()== ComponentEvent.COMPONENT_RESIZED ) {
				// Works on the static frame rather than on mgr. A dimension below its minimum is
				// raised to that minimum and the other dimension is kept, so a new resize event
				// follows.
				Dimension wkMS = tctF1.getSize();
				if (wkMS.width < TCTFrame.MINWIDTH || wkMS.height < TCTFrame.MINHEIGHT) {
					tctF1.setSize(wkMS.width < TCTFrame.MINWIDTH ? TCTFrame.MINWIDTH : wkMS.width, wkMS.height < TCTFrame.MINHEIGHT ? TCTFrame.MINHEIGHT : wkMS.height);
				}
			}
			return;
		}
	}

	static class TCTMouseAdapter extends MouseAdapter {
		private final TCTmgr mgr;
		TCTMouseAdapter(TCTmgr mgr) {
			super();
			this.mgr = mgr;
		}
		/**
		 * Both press and release are checked because platforms differ on which event reports
		 * isPopupTrigger.
		 */
		public void mousePressed(MouseEvent e) {
			if (debug.equals("1")) {
				System.out.println("mousePressed()");
			}
			checkPopupTrigger(e);
		}
		public void mouseReleased(MouseEvent e) {
			if (debug.equals("1")) {
				System.out.println("mouseReleased()");
			}
			checkPopupTrigger(e);
		}
		private void checkPopupTrigger(MouseEvent e) {
			if (e.isPopupTrigger()) {
				Component c = e.getComponent();
				// Only text components get the popup, and the target is recorded before showing it
				// so the menu handlers know which component to use.
				if (c instanceof JTextComponent) {
					mgr.popupComponent = (JTextComponent)c;
					tctF1.getTctPM1().show(e.getComponent(), e.getX(), e.getY());
				}
			}
		}
	}

	public TCTDragInfo getTCTDragInfo(){
	    return tctDragInfo;
	}

	public void setTCTDragInfo(TCTDragInfo dninfotmp){
	    tctDragInfo = dninfotmp;
	}

	public static void main(String[] args) {
		// Order matters: the constructor sets up the frame, iniToGUI restores state, and then the
		// frame is shown. The divider is set after the frame is visible so the saved location is
		// applied once the split pane has a size.
		me = new TCTmgr();

		me.iniToGUI();

		tctF1.setVisible(true);
		tctF1.getTctSP1().setDividerSize(6);
		tctF1.getTctSP1().setDividerLocation(me.dividerLoc);

		// Text is loaded after the frame is visible, and focus then goes to the input area.
		me.loadText();

		tctF1.getTctTA1().requestFocus();

		return;
	}

}
