/*
 * Reads lines from a reader on its own thread and passes them to a text area in batches. run
 * starts a Swing timer, then adds each line plus the platform line separator to a shared queue.
 * Every 100 ms the timer's listener drains the queue into one string and schedules a single append
 * on the event thread. With no text area, lines go to standard error instead. After end of input
 * or an exception, run waits for the queue to empty and then stops the timer.
 */
package kyo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.util.Vector;

import javax.swing.SwingUtilities;
import javax.swing.Timer;

// 出力内容を textArea へ書き込む
class TCTReadOutput extends Thread {
    BufferedReader br;
    TCTTextArea tctTextArea;
    TCTLabel tctLabel = null;
    TCTmgr parent = null;
    String readOutput = null;
    String linesep = System.getProperty("line.separator");

    /**
     * Timer period in milliseconds, so lines read within one period reach the text area as one
     * append.
     */
    final int INTERVAL = 100;
    javax.swing.Timer timer = null;
    /**
     * The reading thread adds to this queue and the timer listener removes from it; it is created
     * in run, before the timer starts.
     */
    Vector textQueue = null;
    boolean isProcessingQueue = false;

    TCTReadOutput(final BufferedReader br, final TCTTextArea tctTextArea) {
	this.br = br;
	this.tctTextArea = tctTextArea;
    }

    TCTReadOutput(final BufferedReader br, final TCTTextArea tctTextArea,
	    final TCTLabel tctLabel, final TCTmgr parent) {
	this.br = br;
	this.tctTextArea = tctTextArea;
	this.tctLabel = tctLabel;
	this.parent = parent;
    }

    class TCTAppendLater implements Runnable {
	TCTTextArea tctTextArea = null;
	String text = null;

	public TCTAppendLater(final TCTTextArea tctTextArea, final String text) {
	    this.tctTextArea = tctTextArea;
	    this.text = text;
	}

	public void run() {
	    tctTextArea.append(text);
	}
    }

    class MyActionListener implements ActionListener {
	public void actionPerformed(final ActionEvent evt) {
	    // Skips a tick while an earlier drain is still marked as running.
	    if (isProcessingQueue) {
		return;
	    } else {
		isProcessingQueue = true;
	    }

	    // get content of text queue
	    StringBuffer strBuf = new StringBuffer();
	    // Takes items from the front so read order is kept; for example, queued "a\n" and "b\n"
	    // become one append of "a\nb\n".
	    while (!textQueue.isEmpty() ) {
		strBuf.append((String) (textQueue.firstElement()));
		textQueue.removeElementAt(0);
	    }

	    // show
	    SwingUtilities.invokeLater(new TCTAppendLater(tctTextArea,
		    new String(strBuf)));
	    isProcessingQueue = false;
	}
    }

    public void run() {
	// Starts with room for 1000 lines and grows by 100 at a time.
	textQueue = new Vector(1000, 100);
	timer = new javax.swing.Timer(INTERVAL, new MyActionListener());
	timer.start();
	isProcessingQueue = false;
	try {
	    while ((readOutput = br.readLine()) != null) {
		// Without a text area nothing is queued, so the wait loop below ends at once.
		if (tctTextArea != null) {
		    textQueue.addElement(readOutput + linesep);
		} else {
		    System.err.println(readOutput);
		}
	    }
	} catch (Exception e) {
	}

	// wait until all queued lines have been handed to the textArea
	while (textQueue.size() > 0) {
	    try {
		Thread.sleep(1);
	    } catch (InterruptedException e) {
		e.printStackTrace();
	    }
	}

	// Stopping only after the queue is empty lets the last timer tick deliver the remaining lines.
	timer.stop();
    }
}
