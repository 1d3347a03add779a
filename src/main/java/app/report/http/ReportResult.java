package app.report.http;

import java.util.Map;

/** The tag server's answer: its status, headers and body text. */
public class ReportResult {
    public int statusCode;
    public String message;
    public Map<String, String> headers;
    public String body;
}
