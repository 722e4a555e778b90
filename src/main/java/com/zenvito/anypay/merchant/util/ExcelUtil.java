/*
 * Builds a spreadsheet file as plain text in the XML workbook format. initExcel runs first and
 * writes a complete file holding one header row and the closing table tag. writeObjListToExcel
 * then reads the whole file back, inserts one row per bill just before the last closing table tag
 * and writes everything out again, so repeated calls keep appending rows. Every cell is written
 * with a String type and passed through the same escape helper.
 */
package com.zenvito.anypay.merchant.util;

import android.content.Context;

import com.zenvito.anypay.merchant.ui.activity.secondcitypicker.utils.ToastUtils;
import com.zenvito.anypay.merchant.ui.bean.Bills;
import com.zenvito.component.utils.LogUtils;
import com.zenvito.component.utils.TextHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.List;

/**
 * 导出账单为 Excel (.xls, Excel 2003 XML 表格): initExcel 建工作簿、工作表和标题行,
 * writeObjListToExcel 追加账单行
 */
public class ExcelUtil {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final String TABLE_END = "</Table>";

    public static void initExcel(String filePath, String sheetName, String[] colNames) {
        StringBuilder xml = new StringBuilder();
        xml.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n")
                .append("<?mso-application progid=\"Excel.Sheet\"?>\n")
                .append("<Workbook xmlns=\"urn:schemas-microsoft-com:office:spreadsheet\"")
                .append(" xmlns:ss=\"urn:schemas-microsoft-com:office:spreadsheet\">\n")
                .append("<Worksheet ss:Name=\"").append(escape(sheetName)).append("\">\n<Table>\n");
        // The header row takes colNames in the order given, while bill rows use a fixed
        // eight-column order.
        appendRow(xml, colNames);
        xml.append(TABLE_END).append("\n</Worksheet>\n</Workbook>\n");
        try {
            write(filePath, xml.toString());
        } catch (IOException e) {
            // A write failure is only logged and is not reported to the caller.
            LogUtils.e("创建Excel失败 " + e.getMessage());
        }
    }

    public static void writeObjListToExcel(List<Bills> objList, String filePath, Context c) {
        try {
            String xml = read(filePath);
            StringBuilder rows = new StringBuilder();
            for (Bills bills : objList) {
                // Column order is merchant name, merchant number, account name, account number,
                // amount, status, reason and settlement date.
                appendRow(rows, new String[]{bills.getMerchantName(), bills.getMerchantNo(), bills.getAccountName(),
                        bills.getAccountNo(), String.valueOf(bills.getAmount()), bills.getStatus(), bills.getReason(),
                        TextHelper.longToDate(bills.getSettlementDate())});
            }
            // Rows go in before the last closing table tag, so they land after the header and any
            // earlier rows. For example, one call with two bills gives the header plus two rows,
            // and a second call adds its rows below those.
            int end = xml.lastIndexOf(TABLE_END);
            write(filePath, xml.substring(0, end) + rows + xml.substring(end));
            ToastUtils.showToast(c, "导出Excel成功");
        } catch (IOException e) {
            LogUtils.e("写入Excel失败 " + e.getMessage());
            ToastUtils.showToast(c, "导出Excel失败");
        }
    }

    private static void appendRow(StringBuilder xml, String[] cells) {
        xml.append("<Row>");
        for (String cell : cells) {
            xml.append("<Cell><Data ss:Type=\"String\">").append(escape(cell)).append("</Data></Cell>");
        }
        xml.append("</Row>\n");
    }

    private static String escape(String text) {
        // A null cell becomes empty. The ampersand is replaced first, so the entities added by the
        // later replacements are not escaped again.
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void write(String filePath, String content) throws IOException {
        OutputStream out = new FileOutputStream(new File(filePath));
        try {
            // The content is encoded as UTF-8 to match the encoding declared in the header, and it
            // replaces the whole file.
            out.write(content.getBytes(UTF8));
        } finally {
            out.close();
        }
    }

    private static String read(String filePath) throws IOException {
        File file = new File(filePath);
        // The whole file is read into one array sized from its length, so every append reads and
        // rewrites the full file.
        byte[] data = new byte[(int) file.length()];
        InputStream in = new FileInputStream(file);
        try {
            int read = 0;
            while (read < data.length) {
                // read may return fewer bytes than requested, so the loop keeps reading into the
                // remaining space until the array is full.
                read += in.read(data, read, data.length - read);
            }
        } finally {
            in.close();
        }
        return new String(data, UTF8);
    }
}
