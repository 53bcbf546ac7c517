// Test replacement of the wsMobile web service: the live server state (configurations, users,
// clients with balances per brand, catalogues, logs). Loaded fresh from the JSON data file by Gson
// on every server start; all public fields and helpers are for tests to inspect.
package stubs;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class State {
    public static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Balance brand used for "--", "00", empty or unknown brand codes: the general wallet. */
    public static final String GENERAL = "00";

    // ---- loaded from the data file (keys of the JSON file = field names) ----
    public Map<String, Map<String, String>> configurations = new LinkedHashMap<>();
    public List<User> users = new ArrayList<>();
    public List<Client> clients = new ArrayList<>();
    public Map<String, String> brands = new LinkedHashMap<>();
    public List<ErrorCode> errorCodes = new ArrayList<>();
    public Map<String, Map<String, String>> labels = new LinkedHashMap<>();
    public Map<String, List<Product>> products = new LinkedHashMap<>();
    public double exchangeRate;
    public double exchangeRateUSA;
    public Map<String, BonitaCard> bonitaCards = new LinkedHashMap<>();
    public Map<String, Ticket> tickets = new LinkedHashMap<>();
    public Map<String, String> smsTicketBySpt = new LinkedHashMap<>();
    public long nextFolio = 100001;
    public long nextTransactionId = 1;

    // ---- logs (may be seeded by the data file, grow at run time) ----
    public List<Txn> transactions = new ArrayList<>();
    public List<Transfer> transfers = new ArrayList<>();
    public List<Sms> smsOutbox = new ArrayList<>();

    public static final class User {
        public String login, password, name, email, mac;
        public int clientId;
        public boolean active = true;
    }

    public static final class Client {
        public int id, parentId, beOwnerId, ttId = 1, currencyId = 1, languageId = 1, contactId, templateId,
                btId = 1, clcSale = 1;
        public String alias, phone, scheduleStart = "00:00", scheduleEnd = "23:59",
                tzIso = "-06:00";
        public boolean credit = true, cash = true, active = true, beActive = true, contactActive = true, us;
        /** Sub-product types this client may sell; null means every type in the catalogue. */
        public List<Integer> subProductTypes;
        public Map<String, Balance> balances = new LinkedHashMap<>();
    }

    public static final class Balance {
        public int id;
        public String date;
        public double start, transferIn, transferOut, nominalSale, discountSale, childEarnings,
                accumulatedChildEarnings, current;
    }

    /** One entry of the error / response code catalogue, in the client's wire shape. */
    public static final class ErrorCode {
        public String Error_Code, Error_Description, Error_Name;
        public int Error_ID;
    }

    /** One catalogue product, in the client's wire shape (ProductsDicValue). */
    public static final class Product {
        public int Product_Expiration, PT_ID;
        public String Product_Name, Product_Code, Product_Allias, Brand_Code, Brand_Name;
        public double Public_Price, Transaction_Fee;
    }

    public static final class BonitaCard {
        public String account;
        public List<String> phones = new ArrayList<>();
        public double balanceUsd;
    }

    public static final class Ticket {
        public String text;
        public boolean sms;
    }

    public static final class Txn {
        public long transactionId, folio;
        public int clientId, spt;
        public String user, productCode, productName, brandCode, brandName, balanceBrand;
        public double amount, fee, total;
        public String phone, reference, date, nip;
        public Long linkedFolio;
        public String responseCode;
        /** The string/number fields of the sale request, for ticket placeholders. */
        public Map<String, String> fields = new LinkedHashMap<>();

        public LocalDate day() { return LocalDateTime.parse(date, STAMP).toLocalDate(); }
    }

    public static final class Transfer {
        public long id;
        public int parentId, clientId, ptId;
        public String brand, date, bankName = "", depositFolio = "", depositReference = "",
                depositDescription = "", description = "";
        public double amount;
        public boolean success;

        public LocalDate day() { return LocalDateTime.parse(date, STAMP).toLocalDate(); }
    }

    public static final class Sms {
        public String phone, text, ticketName;
        public long folio;
        public String date;
    }

    public static State load() {
        return load(Path.of(System.getProperty("wsmobile.data", "stubs/wsmobile-data.json")));
    }

    public static State load(Path file) {
        try {
            return new Gson().fromJson(Files.readString(file, StandardCharsets.UTF_8), State.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---- lookups used by the server and by tests ----
    public User user(String login) {
        for (User u : users) if (u.login.equals(login)) return u;
        return null;
    }

    public Client client(int id) {
        for (Client c : clients) if (c.id == id) return c;
        return null;
    }

    public List<Client> children(int parentId) {
        List<Client> out = new ArrayList<>();
        for (Client c : clients) if (c.parentId == parentId && c.id != parentId) out.add(c);
        return out;
    }

    /** The client and all its descendants. */
    public List<Integer> subtree(int clientId) {
        List<Integer> out = new ArrayList<>();
        out.add(clientId);
        for (int i = 0; i < out.size(); i++) for (Client c : children(out.get(i))) if (!out.contains(c.id)) out.add(c.id);
        return out;
    }

    public static String normBrand(String brand) {
        return brand == null || brand.isEmpty() || brand.equals("--") || brand.equals("null") ? GENERAL : brand;
    }

    /** Current balance of a client in a brand (0 when it has none). */
    public double balance(int clientId, String brand) {
        Client c = client(clientId);
        Balance b = c == null ? null : c.balances.get(normBrand(brand));
        return b == null ? 0 : b.current;
    }

    /** The wallet a sale of this brand is charged to: the brand's own balance, else the general one. */
    public String walletFor(Client c, String brand) {
        return c.balances.containsKey(brand) ? brand : GENERAL;
    }

    public Balance balanceRecord(Client c, String brand, boolean create) {
        Balance b = c.balances.get(brand);
        if (b == null && create) {
            b = new Balance();
            b.id = c.id * 100 + c.balances.size() + 1;
            b.date = LocalDate.now().toString();
            c.balances.put(brand, b);
        }
        return b;
    }

    public String brandName(String code) {
        String n = brands.get(code);
        return n != null ? n : code;
    }

    public ErrorCode code(String name) {
        for (ErrorCode e : errorCodes) if (name.equals(e.Error_Name)) return e;
        throw new IllegalStateException("data file lacks error code named " + name);
    }

    public Txn transaction(long folio) {
        for (Txn t : transactions) if (t.folio == folio) return t;
        return null;
    }

    public List<Txn> transactions() { return transactions; }
    public List<Transfer> transfers() { return transfers; }
    public List<Sms> smsOutbox() { return smsOutbox; }
    public BonitaCard bonitaCard(String mainPhone) { return bonitaCards.get(mainPhone); }

    /** Products of a sub-product type this client may sell. */
    public List<Product> catalogue(Client c, int spt) {
        if (c != null && c.subProductTypes != null && !c.subProductTypes.contains(spt)) return List.of();
        List<Product> l = products.get(String.valueOf(spt));
        return l == null ? List.of() : l;
    }
}
