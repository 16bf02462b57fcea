// Stand-in for the app's backend (which can't be had here): the platform's transport agreement, a PDF on its asset host.
package server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The take-order popup links to the agreement at &lt;asset host&gt;/asset/pdf/vehicle_transport_agreement.pdf.
 * At start this puts a one-page PDF with the agreement's title into the object storage under
 * bucket "asset", key "pdf/vehicle_transport_agreement.pdf", so GET /asset/pdf/vehicle_transport_agreement.pdf
 * serves it (through {@link StorageServices#get}) like any stored object. The real agreement's text is
 * not to be had here; the page says it is a stand-in.
 */
final class AgreementDocuments {
    private AgreementDocuments() {
    }

    static final String BUCKET = "asset";
    static final String KEY = "pdf/vehicle_transport_agreement.pdf";
    static final String TITLE = "Vehicle Transport Agreement";

    static void register(StubServer s) {
        s.state().storage.put(BUCKET, KEY, pdf(TITLE, "Stand-in document served by the test server."),
                "application/pdf", "platform");
    }

    /** A one-page A4 PDF 1.4 showing the title and one line of text in Helvetica, uncompressed. */
    static byte[] pdf(String title, String line) {
        String content = "BT /F1 20 Tf 72 760 Td (" + escape(title) + ") Tj ET\n"
                + "BT /F1 11 Tf 72 730 Td (" + escape(line) + ") Tj ET\n";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
                "<< /Title (" + escape(title) + ") >>",
        };
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.size());
            write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int xref = out.size();
        StringBuilder sb = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int off : offsets) sb.append(String.format("%010d 00000 n \n", off));
        sb.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R /Info ")
                .append(objects.length).append(" 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        write(out, sb.toString());
        return out.toByteArray();
    }

    private static String escape(String s) {
        return s.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
    }

    private static void write(ByteArrayOutputStream out, String s) {
        out.writeBytes(s.getBytes(StandardCharsets.ISO_8859_1));
    }
}
