// Stand-in for the QR image service api.qrserver.com (create-qr-code): a PNG QR code of the sent data at the asked size.
package servers;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.Map;


public final class QrServer extends StubServer {

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestURI().getPath().matches("/v1/create-qr-code/?")) {
            send(exchange, 404, "text/plain", "not found");
            return;
        }
        Map<String, String> query = query(exchange);
        String data = query.getOrDefault("data", "");
        String[] size = query.getOrDefault("size", "200x200").split("x");
        if (data.isEmpty() || !size[0].matches("\\d+") || size.length > 1 && !size[1].matches("\\d+")) {
            send(exchange, 400, "text/plain", "data or size is not valid");
            return;
        }
        int width = Math.max(10, Math.min(1000, Integer.parseInt(size[0])));
        int height = size.length > 1 ? Math.max(10, Math.min(1000, Integer.parseInt(size[1]))) : width;
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(data, BarcodeFormat.QR_CODE, width, height, Map.of(EncodeHintType.MARGIN, 1));
        } catch (WriterException e) {
            send(exchange, 400, "text/plain", String.valueOf(e.getMessage()));
            return;
        }
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        send(exchange, 200, "image/png", png(image));
    }
}
