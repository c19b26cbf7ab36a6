package kyo;

import java.io.BufferedWriter;

// writes the text of TCTTextArea to bw
class TCTWriteInput extends Thread
{
	BufferedWriter bw;
	TCTTextArea tctTextArea;

	TCTWriteInput(BufferedWriter bw, TCTTextArea tctTextArea) 
	{
		this.bw = bw;
		this.tctTextArea = tctTextArea;
	}

	public void run() 
	{
		try {
			// Writes the whole text in one call, and the writer is closed even if writing fails.
			bw.write(tctTextArea.getText());

		} catch(Exception e) {
			//do nothing

		} finally {
			try {
				bw.close();
			} catch(Exception e) {
				// do nothing
			}	
		}
	}
}
