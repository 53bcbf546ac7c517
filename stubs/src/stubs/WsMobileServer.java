// Test replacement of the wsMobile web service: a small HTTP server on 127.0.0.1 that answers the
// JSON web methods at POST /wsMobile.svc/<method> and the SOAP 1.2 transfer (sp_transfers_xml) at
// POST /wsservice.asmx, from state loaded fresh from the data file (system property wsmobile.data,
// default stubs/wsmobile-data.json) on every start.
package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import javax.xml.parsers.DocumentBuilderFactory;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringReader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class WsMobileServer {
    private static final String JSON_PREFIX = "/wsMobile.svc/";
    private final HttpServer http;
    private final State state;
    private final Methods methods;

    private WsMobileServer(HttpServer http, State state) {
        this.http = http;
        this.state = state;
        this.methods = new Methods(state);
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port) with fresh state from the data file. */
    public static WsMobileServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            WsMobileServer s = new WsMobileServer(http, State.load());
            http.createContext(JSON_PREFIX, s::json);
            http.createContext("/wsservice.asmx", s::soap);
            http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }
    public String jsonUrl() { return "http://127.0.0.1:" + port() + JSON_PREFIX; }
    public String soapUrl() { return "http://127.0.0.1:" + port() + "/wsservice.asmx"; }
    public State state() { return state; }
    public void stop() { http.stop(0); }

    public static void main(String[] a) {
        WsMobileServer s = start(a.length > 0 ? Integer.parseInt(a[0]) : 54640);
        System.out.println("wsMobile test server on " + s.jsonUrl() + " and " + s.soapUrl());
    }

    private void json(HttpExchange ex) throws IOException {
        try (ex) {
            String method = ex.getRequestURI().getPath().substring(JSON_PREFIX.length());
            if (!"POST".equals(ex.getRequestMethod())) { send(ex, 405, "text/plain", "POST only"); return; }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject reply;
            try {
                JsonElement e = body.isBlank() ? new JsonObject() : JsonParser.parseString(body);
                JsonObject q = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                synchronized (state) { reply = methods.call(method, q); }
            } catch (RuntimeException e) {
                if (!Methods.TICKETS.contains(method)) { send(ex, 500, "text/plain", "Error: " + e); return; }
                JsonObject t = new JsonObject();
                t.addProperty("key", "Solicitud de ticket inválida");
                t.addProperty("value", false);
                reply = Methods.wrap(method + "Result", t);
            }
            if (reply == null) send(ex, 404, "text/plain", "Unknown method " + method);
            else send(ex, 200, "application/json; charset=utf-8", Methods.gson().toJson(reply));
        }
    }

    /** sp_transfers_xml: moves each row's amount from Parent_ID to Client_ID in the row's brand. */
    private void soap(HttpExchange ex) throws IOException {
        try (ex) {
            if (!"POST".equals(ex.getRequestMethod())) { send(ex, 405, "text/plain", "POST only"); return; }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<Integer, Boolean> results = new LinkedHashMap<>();
            try {
                Document env = parse(body);
                NodeList xml = env.getElementsByTagNameNS("*", "xml");
                if (xml.getLength() == 0) throw new IllegalArgumentException("no sp_transfers_xml/xml element");
                Element root = parse(xml.item(0).getTextContent().trim()).getDocumentElement();
                synchronized (state) {
                    for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
                        if (!(n instanceof Element)) continue;
                        Map<String, String> row = new HashMap<>();
                        for (Node f = n.getFirstChild(); f != null; f = f.getNextSibling())
                            if (f instanceof Element) row.put(f.getNodeName(), f.getTextContent().trim());
                        int client = toInt(row.get("Client_ID"));
                        boolean ok = transfer(row, client);
                        results.merge(client, ok, Boolean::logicalAnd);
                    }
                }
            } catch (Exception e) {
                send(ex, 500, "application/soap+xml; charset=utf-8", envelope("<soap:Fault><soap:Code><soap:Value>soap:Sender</soap:Value></soap:Code>"
                        + "<soap:Reason><soap:Text xml:lang=\"es\">" + escape(String.valueOf(e.getMessage())) + "</soap:Text></soap:Reason></soap:Fault>"));
                return;
            }
            StringBuilder rows = new StringBuilder();
            int i = 0;
            for (Map.Entry<Integer, Boolean> r : results.entrySet())
                rows.append("<Table diffgr:id=\"Table").append(i + 1).append("\" msdata:rowOrder=\"").append(i++).append("\">")
                        .append("<clientID>").append(r.getKey()).append("</clientID><success>").append(r.getValue()).append("</success></Table>");
            send(ex, 200, "application/soap+xml; charset=utf-8", envelope("<sp_transfers_xmlResponse xmlns=\"http://tempuri.org/\"><sp_transfers_xmlResult>"
                    + "<diffgr:diffgram xmlns:msdata=\"urn:schemas-microsoft-com:xml-msdata\" xmlns:diffgr=\"urn:schemas-microsoft-com:xml-diffgram-v1\">"
                    + "<NewDataSet xmlns=\"\">" + rows + "</NewDataSet></diffgr:diffgram></sp_transfers_xmlResult></sp_transfers_xmlResponse>"));
        }
    }

    private boolean transfer(Map<String, String> row, int clientId) {
        int parentId = toInt(row.get("Parent_ID"));
        String brand = State.normBrand(row.get("BrandCode"));
        double amount;
        try { amount = Double.parseDouble(row.get("Transaction_Sale_Amount")); } catch (RuntimeException e) { amount = 0; }
        State.Client parent = state.client(parentId), child = state.client(clientId);
        State.Balance from = parent == null ? null : parent.balances.get(brand);
        boolean ok = child != null && parent != null && clientId != parentId && state.subtree(parentId).contains(clientId)
                && amount > 0 && from != null && from.current >= amount;
        State.Transfer t = new State.Transfer();
        t.id = state.nextTransactionId++;
        t.parentId = parentId;
        t.clientId = clientId;
        t.ptId = toInt(row.get("PT_ID"));
        t.brand = brand;
        t.amount = amount;
        t.date = LocalDateTime.now().format(State.STAMP);
        t.bankName = "Traspaso";
        t.depositFolio = String.valueOf(t.id);
        t.description = "Traspaso de saldo";
        t.success = ok;
        state.transfers.add(t);
        if (!ok) return false;
        State.Balance to = state.balanceRecord(child, brand, true);
        from.current = Methods.round(from.current - amount);
        from.transferOut = Methods.round(from.transferOut + amount);
        to.current = Methods.round(to.current + amount);
        to.transferIn = Methods.round(to.transferIn + amount);
        from.date = to.date = LocalDate.now().toString();
        return true;
    }

    private static Document parse(String xml) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        return f.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
    }

    private static String envelope(String body) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\" "
                + "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"><soap:Body>"
                + body + "</soap:Body></soap:Envelope>";
    }

    private static String escape(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }

    private static int toInt(String s) {
        try { return (int) Double.parseDouble(s); } catch (RuntimeException e) { return 0; }
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] b = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(b); }
    }
}
