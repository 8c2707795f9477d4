// Stand-in for the maker's SOAP web service, which cannot be had here. It answers the app's five
// calls on loopback and really runs the SQL it is sent, against H2 in MSSQLServer mode with one
// schema per database name, seeded from webservis.sql beside this file. The app reaches it with
// no code change through the JVM's proxy setting (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=port).
// Alone: mvn -q compile exec:java -Dexec.mainClass=standin.WebServis -Dexec.args=8080
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicInteger;

import javax.xml.parsers.DocumentBuilderFactory;

public class WebServis {
    public static final String SEED = "stubs/standin/webservis.sql";
    private static final String SOAP12 = "http://www.w3.org/2003/05/soap-envelope";
    private static final String TEMPURI = "http://tempuri.org/";
    private static final AtomicInteger SAYAC = new AtomicInteger();

    private final HttpServer server;
    private final String url;
    private final Connection tutucu;

    private WebServis(int port, String seed) throws IOException, SQLException {
        url = "jdbc:h2:mem:webservis" + SAYAC.incrementAndGet() + ";MODE=MSSQLServer;DB_CLOSE_DELAY=-1";
        tutucu = baglan();
        try (Statement st = tutucu.createStatement()) {
            for (String komut : new String(Files.readAllBytes(Paths.get(seed)), StandardCharsets.UTF_8).split(";\\s*\n")) {
                if (!komut.replaceAll("(?m)^--.*$", "").trim().isEmpty()) {
                    st.execute(komut);
                }
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::isle);
        server.start();
    }

    /** Starts the service on loopback; port 0 takes a free port. */
    public static WebServis baslat(int port) throws IOException, SQLException {
        return new WebServis(port, SEED);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void durdur() throws SQLException {
        server.stop(0);
        try (Statement st = tutucu.createStatement()) {
            st.execute("SHUTDOWN");
        }
    }

    private Connection baglan() throws SQLException {
        return new org.h2.Driver().connect(url, new Properties());
    }

    private void isle(HttpExchange ex) throws IOException {
        String cevap;
        int durum = 200;
        try {
            String yol = ex.getRequestURI().getPath();
            String servis = yol.substring(yol.lastIndexOf('/') + 1).toLowerCase(Locale.ROOT);
            Element metot = govde(ex.getRequestBody().readAllBytes());
            Map<String, String> p = new LinkedHashMap<String, String>();
            for (Node n = metot.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n instanceof Element) {
                    p.put(n.getLocalName(), n.getTextContent());
                }
            }
            cevap = zarf(cagir(servis, metot.getLocalName(), p));
        } catch (Exception e) {
            durum = 500;
            cevap = zarf("<soap:Fault><soap:Code><soap:Value>soap:Receiver</soap:Value></soap:Code><soap:Reason>"
                    + "<soap:Text xml:lang=\"en\">" + kacis(String.valueOf(e.getMessage())) + "</soap:Text></soap:Reason></soap:Fault>");
        }
        byte[] bytes = cevap.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/soap+xml; charset=utf-8");
        ex.sendResponseHeaders(durum, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String cagir(String servis, String metot, Map<String, String> p) throws SQLException {
        if (servis.equals("verigetir.asmx") && metot.equals("datagetir")) {
            return sonuc(metot, datagetir(p.get("sql"), p.get("vtadi")));
        }
        if (servis.equals("demokaydet1.asmx") && metot.equals("msgkydt")) {
            guncelle("UPDATE demoveriler.veriler SET deger = ? WHERE sno = ?", p.get("veri"), p.get("kimlik"));
            return sonuc(metot, "true");
        }
        if (servis.equals("kullanimkaydet.asmx") && metot.equals("msgkydt")) {
            guncelle("INSERT INTO kullanici.kullanimlog (kimlik, veri) VALUES (?, ?)", p.get("kimlik"), p.get("veri"));
            return sonuc(metot, "true");
        }
        if (servis.equals("zamankontrolsifirla.asmx") && metot.equals("sifirla")) {
            guncelle("INSERT INTO kullanici.sifirlama (kullaniciid) VALUES (?)", p.get("kullaniciid"));
            return sonuc(metot, "true");
        }
        throw new IllegalArgumentException("unknown call " + servis + " " + metot);
    }

    private void guncelle(String sql, String... degerler) throws SQLException {
        try (Connection c = baglan(); PreparedStatement st = c.prepareStatement(sql)) {
            for (int i = 0; i < degerler.length; i++) {
                st.setString(i + 1, degerler[i]);
            }
            st.executeUpdate();
        }
    }

    /** The .NET DataSet shape: a schema, then the diffgram whose last child is the row list. */
    private String datagetir(String sql, String vtadi) throws SQLException {
        // The schema is empty and rows carry no diffgr:id or msdata:rowOrder attributes, where a
        // .NET DataSet reply describes each column in its schema and marks each row with those
        // attributes.
        StringBuilder s = new StringBuilder("<xs:schema xmlns:xs=\"http://www.w3.org/2001/XMLSchema\" id=\"NewDataSet\"/>")
                .append("<diffgr:diffgram xmlns:diffgr=\"urn:schemas-microsoft-com:xml-diffgram-v1\"><NewDataSet xmlns=\"\">");
        try (Connection c = baglan()) {
            c.setSchema(vtadi.trim().toUpperCase(Locale.ROOT));
            try (Statement st = c.createStatement()) {
                if (st.execute(sql)) {
                    try (ResultSet rs = st.getResultSet()) {
                        ResultSetMetaData md = rs.getMetaData();
                        while (rs.next()) {
                            s.append("<Table>");
                            for (int i = 1; i <= md.getColumnCount(); i++) {
                                // The app reads columns by position; "c_" keeps every label a valid XML name.
                                String ad = md.getColumnLabel(i).toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9_]", "_");
                                String deger = rs.getString(i);
                                s.append("<c_").append(ad).append('>').append(kacis(deger == null ? "" : deger))
                                        .append("</c_").append(ad).append('>');
                            }
                            s.append("</Table>");
                        }
                    }
                }
            }
        }
        return s.append("</NewDataSet></diffgr:diffgram>").toString();
    }

    private static String sonuc(String metot, String icerik) {
        return "<" + metot + "Response xmlns=\"" + TEMPURI + "\"><" + metot + "Result>" + icerik + "</" + metot + "Result></"
                + metot + "Response>";
    }

    private static String zarf(String govde) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + SOAP12 + "\"><soap:Body>" + govde
                + "</soap:Body></soap:Envelope>";
    }

    private static Element govde(byte[] istek) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        Document d = f.newDocumentBuilder().parse(new ByteArrayInputStream(istek));
        Node body = d.getElementsByTagNameNS(SOAP12, "Body").item(0);
        for (Node n = body.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                return (Element) n;
            }
        }
        throw new IllegalArgumentException("empty body");
    }

    private static String kacis(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    public static void main(String[] args) throws Exception {
        WebServis servis = baslat(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Web service stand-in on 127.0.0.1:" + servis.port()
                + " (run the app with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + servis.port() + ")");
    }
}
