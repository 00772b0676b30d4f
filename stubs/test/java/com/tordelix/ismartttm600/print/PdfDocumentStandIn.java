package com.tordelix.ismartttm600.print;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

/**
 * Stand-in for Android's PDF engine (the native code behind android.graphics.pdf.PdfDocument),
 * which Robolectric lacks: its natives have no implementation, so startPage throws "document is
 * closed!". As a shadow of PdfDocument (@Config(shadows = PdfDocumentStandIn.class)) it hands out
 * pages whose canvas is a bitmap canvas of the page size that keeps the text drawn on it at its
 * page position, and writes a PDF 1.4 file with one page per finished page, drawing that text in
 * Helvetica. Other drawing (lines, images) is not carried into the file.
 */
@Implements(PdfDocument.class)
public class PdfDocumentStandIn {
    /** A text drawn on a page: where its baseline starts (page pixels, y down) and how. */
    private static final class Text {
        final String text;
        final float x;
        final float y;
        final float size;
        final int color;

        Text(String text, float x, float y, float size, int color) {
            this.text = text;
            this.x = x;
            this.y = y;
            this.size = size;
            this.color = color;
        }
    }

    /**
     * The page canvas. It follows translate/save/restore (all View.draw uses to place a child) to
     * put each text at its page position; scaling and rotation are not followed.
     */
    private static final class PageCanvas extends Canvas {
        final List<Text> texts = new ArrayList<>();
        /** Translation set at each save level (a level without an entry has its parent's). */
        private final TreeMap<Integer, float[]> offsets = new TreeMap<>();

        PageCanvas(Bitmap bitmap) {
            super(bitmap);
        }

        private float[] offset() {
            java.util.Map.Entry<Integer, float[]> e = offsets.floorEntry(getSaveCount());
            return e == null ? new float[] {0, 0} : e.getValue();
        }

        private void record(CharSequence text, float x, float y, Paint paint) {
            float[] o = offset();
            // Robolectric's Paint.set(Paint) does not copy the size, so a text laid out by a
            // TextView comes with 0: it is written at TextView's default size (14px at mdpi).
            float size = paint.getTextSize() > 0 ? paint.getTextSize() : 14;
            texts.add(new Text(text.toString(), x + o[0], y + o[1], size, paint.getColor()));
        }

        @Override
        public void translate(float dx, float dy) {
            super.translate(dx, dy);
            float[] o = offset();
            offsets.put(getSaveCount(), new float[] {o[0] + dx, o[1] + dy});
        }

        @Override
        public int save() {
            int count = super.save();
            offsets.tailMap(count, false).clear();
            return count;
        }

        @Override
        public void restore() {
            super.restore();
            offsets.tailMap(getSaveCount(), false).clear();
        }

        @Override
        public void restoreToCount(int saveCount) {
            super.restoreToCount(saveCount);
            offsets.tailMap(getSaveCount(), false).clear();
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            super.drawText(text, x, y, paint);
            record(text, x, y, paint);
        }

        @Override
        public void drawText(String text, int start, int end, float x, float y, Paint paint) {
            super.drawText(text, start, end, x, y, paint);
            record(text.substring(start, end), x, y, paint);
        }

        @Override
        public void drawText(CharSequence text, int start, int end, float x, float y, Paint paint) {
            super.drawText(text, start, end, x, y, paint);
            record(text.subSequence(start, end), x, y, paint);
        }

        @Override
        public void drawText(char[] text, int index, int count, float x, float y, Paint paint) {
            super.drawText(text, index, count, x, y, paint);
            record(new String(text, index, count), x, y, paint);
        }

        @Override
        public void drawTextRun(CharSequence text, int start, int end, int contextStart, int contextEnd,
                float x, float y, boolean isRtl, Paint paint) {
            super.drawTextRun(text, start, end, contextStart, contextEnd, x, y, isRtl, paint);
            record(text.subSequence(start, end), x, y, paint);
        }

        @Override
        public void drawTextRun(char[] text, int index, int count, int contextIndex, int contextCount,
                float x, float y, boolean isRtl, Paint paint) {
            super.drawTextRun(text, index, count, contextIndex, contextCount, x, y, isRtl, paint);
            record(new String(text, index, count), x, y, paint);
        }
    }

    private final List<PdfDocument.Page> pages = new ArrayList<>();
    private boolean closed;

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo pageInfo) {
        if (closed) {
            throw new IllegalStateException("document is closed!");
        }
        Bitmap bitmap = Bitmap.createBitmap(pageInfo.getPageWidth(), pageInfo.getPageHeight(), Bitmap.Config.ARGB_8888);
        return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class, new PageCanvas(bitmap)),
                ClassParameter.from(PdfDocument.PageInfo.class, pageInfo));
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        if (closed) {
            throw new IllegalStateException("document is closed!");
        }
        pages.add(page);
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        if (closed) {
            throw new IllegalStateException("document is closed!");
        }
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        write(pdf, "%PDF-1.4\n");
        // Objects: 1 catalog, 2 page tree, 3 font, then per page its page object and its content.
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages.size(); i++) {
            kids.append(4 + 2 * i).append(" 0 R ");
        }
        object(pdf, offsets, "<< /Type /Catalog /Pages 2 0 R >>");
        object(pdf, offsets, "<< /Type /Pages /Kids [ " + kids + "] /Count " + pages.size() + " >>");
        object(pdf, offsets, "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>");
        for (int i = 0; i < pages.size(); i++) {
            PdfDocument.PageInfo info = pages.get(i).getInfo();
            int height = info.getPageHeight();
            object(pdf, offsets, "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + info.getPageWidth() + " " + height
                    + "] /Resources << /Font << /F1 3 0 R >> >> /Contents " + (5 + 2 * i) + " 0 R >>");
            StringBuilder content = new StringBuilder();
            for (Text t : ((PageCanvas) pages.get(i).getCanvas()).texts) {
                content.append(String.format(Locale.ROOT, "%.3f %.3f %.3f rg BT /F1 %.2f Tf 1 0 0 1 %.2f %.2f Tm (",
                        Color.red(t.color) / 255f, Color.green(t.color) / 255f, Color.blue(t.color) / 255f,
                        t.size, t.x, height - t.y));
                content.append(escape(t.text)).append(") Tj ET\n");
            }
            object(pdf, offsets, "<< /Length " + content.length() + " >>\nstream\n" + content + "endstream");
        }
        int xref = pdf.size();
        StringBuilder table = new StringBuilder("xref\n0 " + (offsets.size() + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) {
            table.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
        }
        table.append("trailer\n<< /Size ").append(offsets.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        write(pdf, table.toString());
        pdf.writeTo(out);
    }

    @Implementation
    protected void close() {
        closed = true;
        pages.clear();
    }

    private static void object(ByteArrayOutputStream pdf, List<Integer> offsets, String body) {
        offsets.add(pdf.size());
        write(pdf, offsets.size() + " 0 obj\n" + body + "\nendobj\n");
    }

    private static void write(ByteArrayOutputStream pdf, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
        pdf.write(bytes, 0, bytes.length);
    }

    /** A PDF string body: ( ) \ escaped, Latin-1 beyond ASCII as octal, anything else as '?'. */
    private static String escape(String text) {
        StringBuilder s = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (c == '(' || c == ')' || c == '\\') {
                s.append('\\').append(c);
            } else if (c >= 32 && c < 127) {
                s.append(c);
            } else if (c >= 0xA0 && c <= 0xFF) {
                s.append(String.format(Locale.ROOT, "\\%03o", (int) c));
            } else {
                s.append('?');
            }
        }
        return s.toString();
    }
}
