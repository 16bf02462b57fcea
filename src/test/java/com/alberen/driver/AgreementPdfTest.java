/*
 * Starts the PDF reader with an agreement URL and waits until its WebView has loaded something. It
 * then checks three things: the downloaded file in the cache, the viewer URL built from that
 * file's path, and that the bundled viewer page reads a file query parameter.
 */
package com.alberen.driver;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import com.alberen.driver.module.pdfreader.PdfReaderActivity;

/** Reading the transport agreement from the take-order popup (ApplyTranslatePopup's agreement link). */
public class AgreementPdfTest extends AppTest {

    @Test
    public void agreementLinkDownloadsThePdfAndShowsItInTheViewerPage() throws Exception {
        // the intent the popup's agreement link starts
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PdfReaderActivity.class);
        intent.putExtra("PDFURL", "https://image-preview.carrier.example/asset/pdf/vehicle_transport_agreement.pdf");
        PdfReaderActivity reader = launch(PdfReaderActivity.class, intent);
        ShadowWebView web = shadowOf(reader.webView);
        // The download runs in the background, so the test polls the WebView's last loaded URL
        // instead of asserting at once.
        waitFor(() -> web.getLastLoadedUrl() != null);

        // the stand-in server's agreement arrived in the cache and the viewer page was opened on it
        File pdf = new File(reader.getCacheDir(), "notice.pdf");
        // Uri.encode escapes the slashes in the path, so the whole path travels as the single file
        // parameter.
        assertEquals("file:///android_asset/pdfjs/web/viewer.html?file=" + Uri.encode(pdf.getAbsolutePath()), web.getLastLoadedUrl());
        // ISO-8859-1 maps each byte to one char, so the binary PDF can be searched as text without
        // decoding errors.
        String body = new String(Files.readAllBytes(pdf.toPath()), ISO_8859_1);
        assertTrue(body.startsWith("%PDF-1."));
        assertTrue(body.contains("(Vehicle Transport Agreement) Tj"));
        try (InputStream page = reader.getAssets().open("pdfjs/web/viewer.html")) {
            assertTrue(new String(page.readAllBytes(), UTF_8).contains("get('file')"));
        }
    }
}
