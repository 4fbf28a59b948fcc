/*
 * Prints a Doc whose print data is a Printable by handing it to an ImagePrinterJob. print() marks
 * the job as used and checks the service state and flavor support. It then merges request and doc
 * attributes in initAttributes, copies the chosen values into fields in applyAttributes, and calls
 * printPageable. printPageable fills unset values from the service defaults, runs the printer job,
 * and reports progress through notifyListeners, which also closes the doc's print data.
 */
package com.spire.pdf.packages;

import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URI;
import java.net.URL;
import java.util.Vector;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.attribute.Attribute;
import javax.print.attribute.AttributeSetUtilities;
import javax.print.attribute.DocAttributeSet;
import javax.print.attribute.HashPrintJobAttributeSet;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintJobAttribute;
import javax.print.attribute.PrintJobAttributeSet;
import javax.print.attribute.PrintRequestAttribute;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.Copies;
import javax.print.attribute.standard.Destination;
import javax.print.attribute.standard.DocumentName;
import javax.print.attribute.standard.JobName;
import javax.print.attribute.standard.JobOriginatingUserName;
import javax.print.attribute.standard.Media;
import javax.print.attribute.standard.MediaSize;
import javax.print.attribute.standard.MediaSizeName;
import javax.print.attribute.standard.OrientationRequested;
import javax.print.attribute.standard.PrinterIsAcceptingJobs;
import javax.print.attribute.standard.PrinterResolution;
import javax.print.attribute.standard.PrinterState;
import javax.print.attribute.standard.PrinterStateReason;
import javax.print.attribute.standard.PrinterStateReasons;
import javax.print.attribute.standard.RequestingUserName;
import javax.print.event.PrintJobAttributeListener;
import javax.print.event.PrintJobEvent;
import javax.print.event.PrintJobListener;

public class PrintJobImpl implements DocPrintJob
{
  // set once print() has been called; a job prints only once
  private boolean printing;

  private PrintServiceBase printService;
  // used to clean up the print stream
  private Doc doc;
  private Vector printJobListeners;

  /**
   * Created in printPageable; a non-null value means this instance has already started a printer
   * job.
   */
  private PrinterJob printerJob;
  private Reader reader;
  private String destinationPath;
  private String jobName;
  /**
   * Holds only PrintJobAttribute values; after initAttributes it is an unmodifiable view, so
   * adding to it later throws UnsupportedOperationException.
   */
  private PrintJobAttributeSet jobAttributes;
  private PrintRequestAttributeSet requestAttributes;
  /**
   * Zero means no Copies attribute was given, and printPageable then takes the service default.
   */
  private int copies;
  private MediaSizeName mediaSizeName;
  /**
   * printPageable reads only whether this is null, and uses that to decide whether to build a
   * custom Paper.
   */
  private MediaSize mediaSize;
  private OrientationRequested orientation;
  private InputStream inputStream;

  // used to clean up the print stream
  private void closePrintData()
  {
    if (doc == null)
    {
      return;
    }

    Object obj = null;

    try
    {
      obj = doc.getPrintData();
    }
    catch (IOException ioexception)
    {
      return;
    }

    if (inputStream != null)
    {
      try
      {
        inputStream.close();
      }
      catch (IOException ioexception1)
      {
        return;
      }
      finally
      {
        inputStream = null;
      }
    }
    else if (reader != null)
    {
      try
      {
        reader.close();
      }
      catch (IOException ioexception2)
      {
        return;
      }
      finally
      {
        reader = null;
      }
    }
    else if (obj instanceof InputStream)
    {
      try
      {
        ((InputStream)obj).close();
      }
      catch (IOException ioexception3)
      {
      }
    }
    else if (obj instanceof Reader)
    {
      try
      {
        ((Reader)obj).close();
      }
      catch (IOException ioexception4)
      {
      }
    }
  }

  @Override
  public void removePrintJobAttributeListener(PrintJobAttributeListener listener)
  {
    // Attribute listeners are not supported; both adding and removing one throw.
    throw new NotSupportedException2();
  }

  @Override
  public void addPrintJobAttributeListener(PrintJobAttributeListener listener,
      PrintJobAttributeSet attributes)
  {
    throw new NotSupportedException2();
  }

  /**
   * Reports the outcome to listeners. On success they get 106, on a PrinterException they get 103
   * and the exception is wrapped, and the finally block always sends 105. A second call throws
   * PrintException because printerJob is set; that is not a PrinterException, so listeners get
   * only 105.
   */
  public void printPageable(Printable printable)
      throws PrintException
  {
    try
    {
      // Only one printer job may be started per print job
      synchronized (this)
      {
        if (printerJob != null)
        {
          throw new PrintException(
              MessageDecoder.decode(""));
        }

        printerJob = new ImagePrinterJob();
      }

      PrintService ps = getPrintService();

      printerJob.setPrintService(ps);

      // For example, with no Copies request attribute copies is still 0, so a service default of 1
      // is used, while a requested 3 is kept.
      if (copies == 0)
      {
        copies = ((Copies)ps.getDefaultAttributeValue(Copies.class))
            .getValue();
      }

      Object val;

      // The default Media is used only when it is a MediaSizeName; any other Media kind leaves
      // mediaSizeName null.
      if (mediaSizeName == null &&
          (val = ps.getDefaultAttributeValue(Media.class))
              instanceof MediaSizeName)
      {
        mediaSizeName = (MediaSizeName)val;
        mediaSize = MediaSize.getMediaSizeForName(mediaSizeName);
      }

      if (orientation == null)
      {
        orientation = (OrientationRequested)
            ps.getDefaultAttributeValue(OrientationRequested.class);
      }

      printerJob.setCopies(copies);

      printerJob.setJobName(jobName);

      PageFormat pf = new PageFormat();


      // The Paper is sized from the Media and PrinterResolution in requestAttributes, not from the
      // mediaSize field, so both must be present there whenever mediaSize is set.
      if (mediaSize != null)
      {
        // Create paper and set it into pf.
        MediaSize selectedSize =
            MediaSize.getMediaSizeForName((MediaSizeName)
                requestAttributes
                    .get(Media.class));

        PrinterResolution selectedResolution =
            (PrinterResolution)
                requestAttributes.get(PrinterResolution.class);

        Paper paper = createPaper(selectedSize, selectedResolution);

        pf.setPaper(paper);
      }

      printerJob.setPrintable(printable, pf);

      printerJob.print(requestAttributes);

      notifyListeners(106);
    }
    catch (PrinterException e)
    {
      notifyListeners(103);
      throw new PrintException(e);
    }
    finally
    {
      notifyListeners(105);
    }
  }

  /**
   * Builds fresh request and job attribute sets for this print call. Caller attributes all go into
   * requestAttributes, and the PrintJobAttribute ones also go into jobAttributes. Doc attributes
   * are added afterwards by the interfaces they implement, so a doc attribute replaces a caller
   * attribute of the same category.
   */
  private synchronized void initAttributes(Doc doc, PrintRequestAttributeSet
      attribs)
  {
    requestAttributes = new HashPrintRequestAttributeSet();

    jobAttributes = new HashPrintJobAttributeSet();

    if (attribs != null)
    {
      requestAttributes.addAll(attribs);

      Attribute[] tmpAttrs = attribs.toArray();

      for (int i = 0; i < tmpAttrs.length; i++)
      {
        if (tmpAttrs[i] instanceof PrintJobAttribute)
        {
          jobAttributes.add(tmpAttrs[i]);
        }
      }
    }

    DocAttributeSet dat = doc.getAttributes();

    if (dat != null)
    {
      Attribute[] tmpAttrs = dat.toArray();

      for (int i = 0; i < tmpAttrs.length; i++)
      {
        if (tmpAttrs[i] instanceof PrintRequestAttribute)
        {
          requestAttributes.add(tmpAttrs[i]);
        }

        if (tmpAttrs[i] instanceof PrintJobAttribute)
        {
          jobAttributes.add(tmpAttrs[i]);
        }
      }
    }

    // Originating user name: system property first, else the requesting user.
    String userName = "";

    try
    {
      // A SecurityException leaves userName unchanged, which sends control to the
      // RequestingUserName branch.
      userName =
          System.getProperty(InvalidStateMessages.
              getMessage(""));
    }
    catch (SecurityException e)
    {
    }

    if (userName != null && !userName.equals(""))
    {
      jobAttributes.add(new JobOriginatingUserName(userName, null));
    }
    else
    {
      // This reads only the caller's set, so a RequestingUserName supplied only as a doc attribute
      // is not used for the originating user.
      RequestingUserName jobUserName =
          (RequestingUserName)
              attribs.get(RequestingUserName.class);

      if (jobUserName != null)
      {
        jobAttributes.add(new JobOriginatingUserName(
            jobUserName.getValue(),
            jobUserName.getLocale()));
      }
      else
      {
        jobAttributes.add(new JobOriginatingUserName("", null));
      }
    }

    // Get job name
    if (jobAttributes.get(JobName.class) == null)
    {
      if (dat != null &&
          dat.get(DocumentName.class) != null)
      {
        DocumentName docName = (DocumentName)
            dat.get(DocumentName.class);

        JobName jobName1 = new JobName(docName.getValue(),
            docName.
                getLocale());

        jobAttributes.add(jobName1);
      }
      else
      {
        String jobName1 = MessageDecoder.decode("") + doc;

        Object val;

        try
        {
          val = doc.getPrintData();

          if (val instanceof URL)
          {
            URL url = (URL)doc.getPrintData();

            jobName1 = url.toString();
          }
        }
        catch (java.io.IOException e)
        {
        }

        JobName jobName = new JobName(jobName1, null);

        jobAttributes.add(jobName);
      }
    }

    jobAttributes =
        AttributeSetUtilities.unmodifiableView(jobAttributes);
  }

  @Override
  public void removePrintJobListener(PrintJobListener listener)
  {
    // Listeners can be added but not removed; once registered, a listener receives every later
    // event of this job.
    throw new NotSupportedException2();
  }

  /**
   * Copies the destination path, job name, copies, media size name and orientation from
   * requestAttributes into fields for printPageable to read, and ignores other categories. It must
   * run after initAttributes.
   */
  private void applyAttributes(DocFlavor docFlavor)
      throws PrintException
  {
    Attribute[] attributes = requestAttributes.toArray();

    for (int i = 0, limit = attributes.length; i < limit; i++)
    {
      Attribute attr = attributes[i];
      Class category = attr.getCategory();

      if (category == Destination.class)
      {
        URI uri = ((Destination)attr).getURI();

        if (!"".equals(uri.getScheme()))
        {
          notifyListeners(103);
          throw new PrintException(InvalidStateMessages.
              getMessage(""));
        }
        try
        {
          // new File(URI) throws IllegalArgumentException unless the URI is an absolute,
          // hierarchical file URI; that exception is wrapped in PrintException.
          File f = new File(uri);

          destinationPath = f.getPath();
        }
        catch (Exception e)
        {
          throw new PrintException(e);
        }
        SecurityManager sm;

        // When a SecurityManager is installed, the job fails with 103 unless writing to the
        // destination path is permitted.
        if ((sm = System.getSecurityManager()) != null)
        {
          try
          {
            sm.checkWrite(destinationPath);
          }
          catch (SecurityException se)
          {
            notifyListeners(103);
            throw new PrintException(se);
          }
        }
      }
      else if (category == JobName.class)
      {
        jobName = ((JobName)attr).getValue();
      }
      else if (category == Copies.class)
      {
        copies = ((Copies)attr).getValue();
      }
      else if (category == Media.class)
      {
        if (attr instanceof MediaSizeName)
        {
          mediaSizeName = (MediaSizeName)attr;

          // mediaSize is set only when the service reports this size as unsupported; otherwise it
          // keeps its earlier value, which decides whether printPageable builds a custom Paper.
          if (!printService.isAttributeValueSupported(
              attr, null, null))
          {
            mediaSize = MediaSize.getMediaSizeForName(mediaSizeName);
          }
        }
      }
      else if (category == OrientationRequested.class)
      {
        orientation = ((OrientationRequested)attr);
      }
    }
  }

  @Override
  public PrintJobAttributeSet getAttributes()
  {
    return new HashPrintJobAttributeSet();
  }

  @Override
  public void addPrintJobListener(PrintJobListener printJobListener)
  {
    // A null listener is ignored; adding the same listener twice stores it twice, so it is
    // notified twice per event.
    synchronized (this)
    {
      if (printJobListener == null)
      {
        return;
      }

      if (printJobListeners == null)
      {
        printJobListeners = new Vector();
      }

      printJobListeners.add(printJobListener);
    }
  }

  /**
   * Gives the paper in printer dots: each dimension in inches (25400 micrometres per inch) times
   * the DPI on that axis, with index 0 being cross-feed and index 1 feed. For example, US Letter
   * at 300 by 300 dpi gives 8.5*300 = 2550 by 11*300 = 3300. The imageable area covers the whole
   * sheet with no margin, and the int casts drop fractions.
   */
  private Paper createPaper(MediaSize mediaSize,
      PrinterResolution printerResolution)
  {
    Paper paper = new Paper();

    int x = (printerResolution.getResolution(PrinterResolution.DPI))[0];

    int y = (printerResolution.getResolution(PrinterResolution.DPI))[1];

    paper.setSize((int)(mediaSize.getX(25400) * x),
        (int)(mediaSize.getY(25400) * y));

    paper.setImageableArea(0.0D, 0.0D,
        (int)(mediaSize.getX(25400) * x),
        (int)(mediaSize.getY(25400) * y));

    return paper;
  }

  @Override
  public PrintService getPrintService()
  {
    return printService;
  }

  /**
   * Starts unused, with copies 0 meaning unset and an empty job name; printService must be
   * non-null because print dereferences it.
   */
  public PrintJobImpl(PrintServiceBase printService)
  {
    this.printing = false;

    this.reader = null;
    this.destinationPath = null;
    this.requestAttributes = null;
    this.jobAttributes = null;
    this.copies = 0;
    this.mediaSizeName = null;
    this.mediaSize = null;
    this.orientation = null;

    this.jobName = "";
    this.inputStream = null;

    this.printService = printService;
  }

  /**
   * The printing flag is set under the lock before any check, so even a call that fails leaves the
   * job used up and every later call throws.
   */
  @Override
  public void print(Doc doc, PrintRequestAttributeSet printReqAttrs)
      throws PrintException
  {
    synchronized (this)
    {
      if (printing)
      {
        throw new PrintException(
            MessageDecoder.decode(""));
      }

      printing = true;
    }

    // A STOPPED printer is rejected only when its reasons include SHUTDOWN; a stopped printer
    // without that reason still receives the job.
    PrinterState printerstate =
        printService.getAttribute(PrinterState.class);

    if (printerstate == PrinterState.STOPPED)
    {
      PrinterStateReasons printerstatereasons =
          printService.getAttribute(
              PrinterStateReasons.class);

      if (printerstatereasons != null &&
          printerstatereasons.containsKey(PrinterStateReason.
              SHUTDOWN))
      {
        throw new PrintException(InvalidStateMessages.
            getMessage(""));
      }
    }

    if (printService.getAttribute(PrinterIsAcceptingJobs.class) ==
        PrinterIsAcceptingJobs.NOT_ACCEPTING_JOBS)
    {
      throw new PrintException(
          MessageDecoder.decode(""));
    }

    // Stored before validation so that closePrintData can close this doc's data when a failure is
    // reported below.
    this.doc = doc;

    DocFlavor docFlavor;

    // A null flavor counts as unsupported; listeners get 103 before FlavorNotSupportedException is
    // thrown.
    if ((docFlavor = doc.getDocFlavor()) == null ||
        !printService.isDocFlavorSupported(docFlavor))
    {
      notifyListeners(103);
      throw new FlavorNotSupportedException(
          InvalidStateMessages.getMessage(""),
          docFlavor);
    }

    initAttributes(doc, printReqAttrs);

    applyAttributes(docFlavor);

    String rep = docFlavor.getRepresentationClassName();

    // Only one representation class is accepted. If the print data is not a Printable, the
    // resulting ClassCastException is reported as 103 and wrapped.
    if (rep.equals(MessageDecoder.decode("")))
    {
      try
      {
        Printable printable = (Printable) doc.getPrintData();

        printPageable(printable);

        printService.fireListeners();
      }
      catch (ClassCastException ex)
      {
        ex.printStackTrace();
        notifyListeners(103);
        throw new PrintException(ex);
      }
      catch (IOException ex)
      {
        notifyListeners(103);
        throw new PrintException(ex);
      }
    }
    else
    {
      notifyListeners(103);
      throw new PrintException(
          InvalidStateMessages.getMessage("") + rep);
    }
  }

  /**
   * The ids are the PrintJobEvent constants: 101 canceled, 102 complete, 103 failed, 105 no more
   * events and 106 data transfer complete. Each of these closes the print data first and then
   * calls the matching method on every listener in the order they were added. Any other id, such
   * as 104, closes nothing and calls no listener method.
   */
  private void notifyListeners(int id)
  {
    switch (id)
    {
      case 101: // '\u0065'
      case 102: // '\u0066'
      case 103: // '\u0067'
      case 105: // '\u0069'
      case 106: // '\u006A'
        closePrintData();
    }

    synchronized (this)
    {
      if (printJobListeners != null)
      {
        PrintJobEvent printjobevent = new PrintJobEvent(this, id);

        for (int i = 0; i < printJobListeners.size(); i++)
        {
          PrintJobListener l =
              (PrintJobListener)printJobListeners.elementAt(i);

          switch (id)
          {
            case 101: // '\u0065'
              l.printJobCanceled(printjobevent);
              break;

            case 102: // '\u0066'
              l.printJobCompleted(printjobevent);
              break;

            case 103: // '\u0067'
              l.printJobFailed(printjobevent);
              break;

            case 105: // '\u0069'
              l.printJobNoMoreEvents(printjobevent);
              break;

            case 106: // '\u006A'
              l.printDataTransferCompleted(printjobevent);
              break;
          }
        }
      }
    }
  }
}
