/*
 * Callback for a batch of instrument reports: once response.c is null and the body reports
 * success, each report's report.a entry is removed via ReportSender.
 */
package app.report

import com.facebook.GraphRequest
import com.facebook.internal.instrument.InstrumentData
import app.instrument.ReportSender
import org.json.JSONException
import org.json.JSONObject
import app.analytics.s_2

internal class InstrumentReportCallback(private val validReports: List<InstrumentData>) :
    GraphRequest.b {
    override fun a(response: s_2) {
        try {
            if (response.c == null) {
                val body: JSONObject? = response.d
                // getBoolean throws JSONException on a missing or non-boolean success key; the
                // catch swallows it and the reports stay.
                if (body?.getBoolean("success") == true) {
                    for (report in validReports) {
                        ReportSender.remove(report.a)
                    }
                }
            }
        } catch (e: JSONException) {
        }
    }
}
