package kyo;

import java.awt.Font;
import java.awt.event.WindowEvent;
import java.io.File;

/**
 * Test helper, run in a child JVM by StartExitTest: starts TCT Manager through TCTmgr.main, runs
 * two commands in a directory, sets both texts, a font, Append, position, size and divider, then
 * leaves by Exit (args[1] "exit") or by the window's close box ("close"). The program's own
 * System.exit ends it.
 */
class ExitDriver {
	public static void main(String[] args) throws Exception {
		TCTmgr.main(args);
		TCTFrame f = TCTmgr.tctF1;
		Program.execute(new File(args[0]), "ls", "");
		Program.execute(new File(args[0]), "sort", "");
		Program.edt(() -> {
			f.getTctTA1().setText("in text\n");
			f.getTctTA2().setText("out text\n");
			Font font = new Font("Serif", Font.ITALIC, 20);
			f.getTctTA1().setFont(font);
			f.getTctTA2().setFont(font);
			f.getTctTA3().setFont(font);
			f.getTctCH2().setSelected(true);
			f.setBounds(30, 40, 700, 500);
			f.getTctSP1().setDividerLocation(150);
		});
		if ("close".equals(args[1])) {
			Program.edt(() -> f.dispatchEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING)));
		} else {
			Program.click(TCTFrame.BTNEXIT);
		}
		Thread.sleep(10000);
		System.exit(3);
	}
}
