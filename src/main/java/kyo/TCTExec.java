/*
 * Background thread that runs one command line through the shell named by TCTmgr and routes its
 * streams to the frame's text areas. setParam must come first, capturing the frame's controls and
 * the two checkbox states. run then either writes a temporary batch file in the working directory
 * or builds a single quoted "cd dir, separator, command" string, launches the process, and starts
 * helper threads for standard input, output and error. After the process and its helpers finish,
 * it resets the carets, deletes any batch file and re-enables the frame's controls.
 */
package kyo;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

class TCTExec extends Thread
{
  TCTmgr parent;
  TCTFrame tctF1;
  String crntDir;
  String cmd;
  boolean useSIN;
  boolean append;

  TCTTextArea tctTASIN;
  TCTTextArea tctTASOUT;
  TCTTextArea tctTASERR;
  TCTLabel tctLBLSOUT;
  TCTLabel tctLBLSAVEAS;
  TCTButton tctExec;
  TCTButton tctStop;
  TCTButton tctExchange;
  TCTComboBox tctCMDLINE;
  TCTCheckBox tctUSESIN;
  TCTProgressBar tctProgressBar;

  Process process;
  /**
   * Argument vector for Runtime.exec: the shell, its parameter, then the batch path or the command
   * string.
   */
  String [] com = new String[3];
  StringBuffer cmdline;
  String batchpath = null;

  final static String BATCHFILE = "TCTExec.bat";

  /**
   * Must be called before start(). The checkbox states are read here, not when the thread runs.
   */
  void setParam(TCTmgr parent,String dir,String command,
                TCTFrame tctF1)
  {
    this.parent = parent;
    crntDir = dir;
    cmd = command;

    // 各種パラメータの設定
    useSIN = tctF1.getTctCH1().isSelected();
    append = tctF1.getTctCH2().isSelected();

    tctTASIN    = tctF1.getTctTA1();
    tctTASOUT   = tctF1.getTctTA2();
    tctTASERR   = tctF1.getTctTA3();
    tctExec     = tctF1.getTctBT3();
    tctStop     = tctF1.getTctBT4();
    tctExchange = tctF1.getTctBT8();
    tctLBLSOUT  = tctF1.getTctL9();
    tctLBLSAVEAS = tctF1.getTctL5();
    tctCMDLINE  = tctF1.getTctCB2();
    tctUSESIN   = tctF1.getTctCH1();
    tctProgressBar = tctF1.getTctPB1();
  }

  public void run()
  {
    // An empty shell name stops the run after a warning dialog; no process is started.
    if(parent.shell.equals(""))
    {
      JOptionPane.showMessageDialog(null,
                                    "Cannot execute in this environment." ,
                                    "Warning",JOptionPane.WARNING_MESSAGE);
      return;
    }
    else
    {
      com[0] = parent.shell;
      com[1] = parent.shellparam;
    }

    if(parent.batch)
    {
      /* batchファイルを作成*/
      StringBuffer batch = new StringBuffer();
      batch.append("@echo off").append(parent.linesep);

      // A ':' as second character marks a drive letter. For C:\work the batch first switches to
      // drive C:, because cd alone doesn't change the current drive.
      if(crntDir.length() > 1 && crntDir.substring(1,2).equals(":"))
      {
        batch.append(crntDir.substring(0,2)).append(parent.linesep);
      }

      batch.append("cd ").append(crntDir).append(parent.linesep);
      batch.append(cmd).append(parent.linesep);

      // The batch file goes in the working directory and is deleted after the run, or when the
      // launch fails.
      batchpath = crntDir + parent.filesep + BATCHFILE;
      com[2] = batchpath;

      parent.saveTextToFile(new String(batch),batchpath);
    }
    else
    {
      // Example: with dir D:\src and command make, com[2] becomes quotation + "D: SEP cd D:\src
      // SEP make" + quotation, where SEP is parent.cmdsep.
      cmdline = new StringBuffer(parent.quotation);
      if(crntDir.length() > 1 && crntDir.substring(1,2).equals(":"))
      {
        cmdline.append(crntDir.substring(0,2)).append(" ").append(parent.cmdsep).append(" ");
      }
      cmdline.append("cd ").append(crntDir).append(" ").append(parent.cmdsep);
      cmdline.append(" ").append(cmd).append(parent.quotation);
      com[2] = new String(cmdline);
    }

    if(TCTmgr.debug.equals("1"))
    {
      System.out.println("cmdline1 = " + com[0]);
      System.out.println("cmdline2 = " + com[1]);
      System.out.println("cmdline3 = " + com[2]);
    }

    // Initialize
    tctLBLSAVEAS.setText(TCTFrame.LBLSAVEAS);

    // Program Runtime.exec()
    Runtime runtime = Runtime.getRuntime();
    try
    {
      process = runtime.exec(com);
      // Shares the running process with the manager.
      parent.setProcess(process);

      BufferedWriter writer;
      TCTWriteInput s0 = null;

      // Input is piped from the input area only if the checkbox was set when setParam ran.
      if(useSIN)
      {
        writer = new BufferedWriter(new OutputStreamWriter(process.getOutputStream()));
        s0 = new TCTWriteInput(writer,tctTASIN);
        s0.start();
      }

      // In append mode the output area keeps its earlier text; the error area is cleared on every
      // run.
      if(!append)
      {
        tctTASOUT.setText("");
      }

      tctTASERR.setText("");

      BufferedReader reader1 = new BufferedReader(new InputStreamReader(process.getInputStream()));
      BufferedReader reader2 = new BufferedReader(new InputStreamReader(process.getErrorStream()));

      // Output and error are drained on separate threads, so neither pipe can fill up and stall
      // the process. Only the output reader also gets the label and the manager.
      TCTReadOutput s1 = new TCTReadOutput(reader1,tctTASOUT,tctLBLSOUT,parent);
      s1.start();
      TCTReadOutput s2 = new TCTReadOutput(reader2,tctTASERR);
      s2.start();

      try
      {
        // An interrupt only ends this wait early; the helpers are still joined below.
        process.waitFor();
      }
      catch(InterruptedException e)
      {
        System.err.println("Process interrupted");
        e.printStackTrace();
      }

      try
      {
        if(useSIN)
        {
          s0.join();
        }

        // Joining makes every helper finish before the carets are reset and the controls
        // re-enabled.
        s1.join();
        s2.join();
      }
      catch(InterruptedException e)
      {
        System.out.println("Interrupt in TCTReadSE");
        e.printStackTrace();
      }

      // move both carets back to the top on the event dispatch thread
      SwingUtilities.invokeLater(
         new Runnable()
         {
           public void run()
           {
             tctTASOUT.setCaretPosition(0);
             tctTASERR.setCaretPosition(0);
           }
         });

      /* batchファイルを消去 */
      if(parent.batch)
      {
        try
        {
          File f1 = new File(batchpath);
          f1.delete();
        }
        catch(Exception e)
        {
          System.err.println("Error to delete batch file");
          e.printStackTrace();
        }
      }
    }
    catch (Exception e)
    {
      System.err.println("runtime.exec error");
      e.printStackTrace();

      // A failed launch or stream setup still removes the batch file.
      if(parent.batch)
      {
        new File(batchpath).delete();
      }
    }

    // Reached after success or failure, returning the buttons, checkbox, command field and
    // progress bar to their idle state.
    tctExec.setEnabled(true);
    tctStop.setEnabled(false);
    tctExchange.setEnabled(true);
    ((JTextField)tctCMDLINE.getEditor().getEditorComponent()).setCaretPosition(0);
    tctUSESIN.setEnabled(true);
    tctProgressBar.setIndeterminateOfSC(false);
  }
}
