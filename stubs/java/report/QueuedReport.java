// Stand-in for Firebase Crashlytics' report with session id (not served): its id and file.
package report;

import java.io.File;

public class QueuedReport {
  private final String reportId;
  private final File reportFile;

  public QueuedReport(String reportId, File reportFile) {
    this.reportId = reportId;
    this.reportFile = reportFile;
  }

  public String getReportId() {
    return reportId;
  }

  public File getReportFile() {
    return reportFile;
  }
}
