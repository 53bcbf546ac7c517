// Test replacement of the wsMobile web service: the JSON web methods. Each one reads the request
// object, computes its answer from the live State (and changes it for sales, tickets sent by SMS
// and Bonita Card phones) and returns the whole reply body, wrapped under the key the client reads.
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Methods {
    /** Sale path -> [Trans key, allowed sub-product types, request field holding the phone or reference]. */
    private static final Map<String, Object[]> SALES = new LinkedHashMap<>();
    static {
        SALES.put("topUpSale", new Object[]{"topupTransactionResult", Set.of(1, 18), "CellNumber"});
        SALES.put("aceSale", new Object[]{"aceTransactionResult", Set.of(12), "CellNumber"});
        SALES.put("billPaymentSale", new Object[]{"billpaymentTransactionResult", Set.of(2), "Reference"});
        SALES.put("tviaSale", new Object[]{"tviaTransactionResult", Set.of(5), "Reference"});
        SALES.put("lotterySale", new Object[]{"lotteryTransactionResult", Set.of(6), "CellNumber"});
        SALES.put("bonitacardSale", new Object[]{"bonitacardTransactionResult", Set.of(4), "CellNumber"});
        SALES.put("insuranceSale", new Object[]{"insurenceTransactionResult", Set.of(3), "VIN"});
        SALES.put("ponipinSale", new Object[]{"ponipinTransactionResult", Set.of(11), "CellNumber"});
        SALES.put("toditoSale", new Object[]{"toditoTransactionResult", Set.of(8), "Reference"});
        SALES.put("toditoPin", new Object[]{"toditoPinTransactionResult", Set.of(8), null});
        SALES.put("zuggySale", new Object[]{"zuggyTransactionResult", Set.of(14), "CellNumber"});
        SALES.put("americanAssistSale", new Object[]{"americanAssistTransactionResult", Set.of(13), "CellNumber"});
    }
    static final Set<String> TICKETS = Set.of("getTopUpTicketSMS", "getMobileDataTicketSMS", "getACETicketSMS",
            "getBillTicketSMS", "getTViaTicketSMS", "getMelateTicketSMS", "getBonitaCardTicketSMS",
            "getInsuranceTicketSMS", "getPoniPinTicketSMS", "getToditoTicketSMS", "getZuggyTicketSMS",
            "getAmericanAssistTicketSMS");
    private static final Pattern PLACEHOLDER = Pattern.compile("\\{([A-Za-z_0-9]+)\\}");

    private final State st;
    private final Random random = new Random();

    Methods(State st) { this.st = st; }

    /** The reply body for a method, or null when the method is unknown. */
    JsonObject call(String m, JsonObject q) {
        if (SALES.containsKey(m)) return sale(m, q);
        if (TICKETS.contains(m)) return wrap(m + "Result", ticket(q));
        switch (m) {
            case "getConfigurations": return wrap("getConfigurationsResult", configurations(q));
            case "getInformation": return wrap("getInformationResult", new JsonPrimitive(information(q).toString()));
            case "getProductsToSell": return wrap("getProductsToSellResult", productsToSell(st.client(i(q, "Client_ID"))));
            case "getProductsToSell2": return wrap("getProductsToSell2Result", productsToSell2(q));
            case "SendSMSTicket": return wrap("SendSMSTicketResult", new JsonPrimitive(sendSms(q)));
            case "isUSClient": {
                State.Client c = st.client(i(q, "Client_ID"));
                return wrap("isUSClientResult", new JsonPrimitive(c != null && c.us));
            }
            case "getExchangeRate": return wrap("getExchangeRateResult", new JsonPrimitive(positive(st.exchangeRate)));
            case "getExchangeRateUSA": {
                JsonObject o = wrap("BetExchangeRateUSAResult", new JsonPrimitive(positive(st.exchangeRateUSA)));
                o.addProperty("getExchangeRateUSAResult", positive(st.exchangeRateUSA));
                return o;
            }
            case "getTimeServer": return wrap("getTimeServerResult", new JsonPrimitive(
                    LocalDateTime.now().format(DateTimeFormatter.ofPattern("MM/dd/yyyy hh:mm:ss a", Locale.US))));
            case "getCurrentBalanceReport2": return wrap("getCurrentBalanceReport2Result", currentBalance(q));
            case "getTransfersReport2": return wrap("getTransfersReport2Result", transfersReport(q));
            case "getSalesReport": return wrap("getSalesReportResult", salesReport(q));
            case "getTransactionsReport": return wrap("getTransactionsReportResult", transactionsReport(q));
            case "getReportToday": return wrap("getReportTodayResult", new JsonPrimitive(reportToday(q)));
            case "BalanceByBrandByClient": return wrap("BalanceByBrandByClientResult", new JsonPrimitive(balanceByBrand(q).toString()));
            case "getAccountNumberSocket": case "getPhoneNumbersSocket": case "setPhoneDataSocket": case "deletePhoneNumbersSocket":
                return wrap(m + "Result", phoneSocket(m, q));
            default: return null;
        }
    }

    // ---------------------------------------------------------------- configuration and login
    private JsonArray configurations(JsonObject q) {
        String name = s(q, "Name");
        JsonArray out = new JsonArray();
        Map<String, String> set = name == null ? null : st.configurations.get(name);
        if (set == null) return out;
        int id = 1;
        for (Map.Entry<String, String> e : set.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("Applicative_Id", String.valueOf(id++));
            o.addProperty("Applicative_Key", e.getKey());
            o.addProperty("Applicative_Name", name);
            o.addProperty("Applicative_Value", e.getValue());
            out.add(o);
        }
        return out;
    }

    /** A user whose password matches, or the name of the error code that explains why not. */
    private Object authenticate(String login, String password) {
        State.User u = login == null ? null : st.user(login);
        if (u == null) return "WRONG_USER";
        if (!u.password.equals(password)) return "WRONG_PASSWORD";
        State.Client c = st.client(u.clientId);
        if (!u.active || c == null || !c.active) return "INACTIVE_USER";
        return u;
    }

    private JsonObject information(JsonObject q) {
        JsonObject o = new JsonObject();
        Object a = authenticate(s(q, "user"), s(q, "password"));
        if (a instanceof State.User && ((State.User) a).mac != null && !((State.User) a).mac.equalsIgnoreCase(s(q, "macAddress")))
            a = "DEVICE_NOT_ALLOWED";
        if (!(a instanceof State.User)) {
            o.addProperty("Errors", gson().toJson(List.of(st.code((String) a))));
            return o;
        }
        State.User u = (State.User) a;
        State.Client c = st.client(u.clientId);
        o.addProperty("Errors", gson().toJson(List.of(st.code("OK"))));
        o.addProperty("TT_ID", c.ttId);
        o.addProperty("Parent_ID", c.parentId);
        o.addProperty("BE_Owner_ID", c.beOwnerId);
        o.addProperty("BE_Active", c.beActive);
        o.addProperty("Currency_ID", c.currencyId);
        o.addProperty("Contact_ID", c.contactId);
        o.addProperty("Contact_Active", c.contactActive);
        o.addProperty("Template_ID", c.templateId);
        o.addProperty("Language_ID", c.languageId);
        o.addProperty("User_Name", u.name);
        o.addProperty("User_Email", u.email);
        o.addProperty("User_Active", u.active);
        o.addProperty("Client_ID", c.id);
        o.addProperty("Client_Alias", c.alias);
        o.addProperty("Client_Active", c.active);
        o.addProperty("Schedule_Time_Start", c.scheduleStart);
        o.addProperty("Schedule_Time_End", c.scheduleEnd);
        o.addProperty("Server_Date_Time", LocalDateTime.now().format(State.STAMP));
        o.addProperty("TZ_ISO_Notation", c.tzIso);
        o.addProperty("Server_TZ_ISO_Notation", java.time.ZonedDateTime.now().getOffset().getId().replace("Z", "+00:00"));
        o.addProperty("CLC_Sale", c.clcSale);
        o.addProperty("Credit", c.credit);
        o.addProperty("Cash", c.cash);
        o.addProperty("BT_ID", c.btId);
        JsonArray labels = new JsonArray();
        Map<String, String> texts = st.labels.getOrDefault(String.valueOf(c.languageId), st.labels.values().iterator().next());
        int id = 1;
        for (Map.Entry<String, String> e : texts.entrySet()) {
            JsonObject l = new JsonObject();
            l.addProperty("Label_ID", id++);
            l.addProperty("Label_Name", e.getKey());
            l.addProperty("Label_Value", e.getValue());
            labels.add(l);
        }
        o.addProperty("Labels", labels.toString());
        o.addProperty("Error_Codes", gson().toJson(st.errorCodes));
        JsonArray brands = new JsonArray();
        for (String b : c.balances.keySet()) {
            JsonObject bb = new JsonObject();
            bb.addProperty("Brand_Code", b);
            brands.add(bb);
        }
        o.addProperty("Clients_Balance_By_Brand", brands.toString());
        return o;
    }

    private JsonArray productsToSell(State.Client c) {
        JsonArray out = new JsonArray();
        if (c == null) return out;
        for (String spt : st.products.keySet()) {
            List<State.Product> list = st.catalogue(c, Integer.parseInt(spt));
            if (list.isEmpty()) continue;
            JsonObject e = new JsonObject();
            e.addProperty("Key", Integer.parseInt(spt));
            e.add("Value", gson().toJsonTree(list));
            out.add(e);
        }
        return out;
    }

    private JsonArray productsToSell2(JsonObject q) {
        Object a = authenticate(s(q, "user"), s(q, "password"));
        if (!(a instanceof State.User) || ((State.User) a).clientId != i(q, "Client_ID")) return new JsonArray();
        return productsToSell(st.client(((State.User) a).clientId));
    }

    // ---------------------------------------------------------------- sales
    private JsonObject sale(String m, JsonObject body) {
        Object[] kind = SALES.get(m);
        JsonObject q = body.has("request") && body.get("request").isJsonObject() ? body.getAsJsonObject("request")
                : body.has("Request") && body.get("Request").isJsonObject() ? body.getAsJsonObject("Request") : body;
        return wrap((String) kind[0], gson().toJsonTree(doSale(m, q, kind)));
    }

    @SuppressWarnings("unchecked")
    private JsonObject doSale(String m, JsonObject q, Object[] kind) {
        Object a = authenticate(s(q, "UserLogin"), s(q, "UserPassword"));
        if (!(a instanceof State.User)) return saleError((String) a);
        State.User u = (State.User) a;
        State.Client c = st.client(u.clientId);
        if (q.has("ClientID") && i(q, "ClientID") != 0 && i(q, "ClientID") != c.id) return saleError("WRONG_USER");
        State.Product p = null;
        int spt = 0;
        for (int t : (Set<Integer>) kind[1])
            for (State.Product x : st.catalogue(c, t))
                if (x.Product_Code != null && x.Product_Code.equals(s(q, "ProductCode"))) { p = x; spt = t; }
        if (p == null) return saleError("UNKNOWN_PRODUCT");
        String target = kind[2] == null ? s(q, "Reference") : s(q, (String) kind[2]);
        boolean phone = "CellNumber".equals(kind[2]);
        if (kind[2] != null && (target == null || target.isBlank() || target.equals("0")
                || (phone && !target.matches("\\d{10}")))) return saleError("INVALID_PHONE_OR_REFERENCE");
        double amount = d(q, "ProductAmount");
        if (!(amount > 0)) return saleError("INVALID_AMOUNT");
        if (spt == 2 && i(q, "BillingReferenceParity") < 0 && needsCheckDigit(p.Product_Code)) return saleError("CHECK_DIGIT_REQUIRED");
        State.Txn linked = null;
        if (m.equals("aceSale")) {
            linked = st.transaction(l(q, "SupplierFolio"));
            if (linked == null || linked.clientId != c.id || linked.spt != 1) return saleError("UNKNOWN_FOLIO");
        }
        State.BonitaCard card = null;
        if (m.equals("bonitacardSale")) {
            card = st.bonitaCard(target);
            if (card == null) return saleError("BC_ACCOUNT_NOT_FOUND");
        }
        double fee = p.Transaction_Fee, total = round(amount + fee);
        String wallet = st.walletFor(c, p.Brand_Code);
        State.Balance bal = st.balanceRecord(c, wallet, false);
        if (bal == null || bal.current < total) return saleError("INSUFFICIENT_BALANCE");
        bal.current = round(bal.current - total);
        bal.nominalSale = round(bal.nominalSale + amount);
        bal.discountSale = round(bal.discountSale + total);
        bal.date = LocalDate.now().toString();

        State.Txn t = new State.Txn();
        t.transactionId = st.nextTransactionId++;
        t.folio = st.nextFolio++;
        t.clientId = c.id;
        t.user = u.login;
        t.spt = spt;
        t.productCode = p.Product_Code;
        t.productName = p.Product_Name;
        t.brandCode = p.Brand_Code;
        t.brandName = p.Brand_Name;
        t.balanceBrand = wallet;
        t.amount = amount;
        t.fee = fee;
        t.total = total;
        if (phone) t.phone = target; else t.reference = target;
        t.date = LocalDateTime.now().format(State.STAMP);
        t.responseCode = st.code("OK").Error_Code;
        for (Map.Entry<String, JsonElement> e : q.entrySet())
            if (e.getValue().isJsonPrimitive() && !e.getKey().equals("UserPassword")) t.fields.put(e.getKey(), e.getValue().getAsString());
        if (linked != null) t.linkedFolio = linked.folio;
        if (card != null) {
            card.balanceUsd = round(card.balanceUsd + (d(q, "ProductAmount2") > 0 ? d(q, "ProductAmount2") : amount / positive(st.exchangeRate)));
            t.fields.put("account", card.account);
        }
        JsonArray extra = new JsonArray();
        if (m.equals("toditoPin")) {
            t.nip = String.format("%04d", random.nextInt(10000));
            extra.add(field("NIP", t.nip));
        }
        st.transactions.add(t);
        JsonObject r = response(st.code("OK"), String.valueOf(t.folio), t.transactionId);
        r.add("optionalFields", extra);
        return r;
    }

    private boolean needsCheckDigit(String code) {
        for (Map<String, String> set : st.configurations.values()) {
            String v = set.get("services.verification.codes.plus");
            if (v != null && List.of(v.split(",")).contains(code)) return true;
        }
        return false;
    }

    private JsonObject saleError(String codeName) {
        State.ErrorCode e = st.code(codeName);
        JsonObject r = response(e, "0", 0);
        JsonArray f = new JsonArray();
        f.add(field("descResp", e.Error_Description));
        r.add("optionalFields", f);
        return r;
    }

    private static JsonObject response(State.ErrorCode e, String folio, long id) {
        JsonObject r = new JsonObject();
        r.addProperty("description", e.Error_Description);
        r.add("optionalFields", new JsonArray());
        r.addProperty("providerFolio", folio);
        r.addProperty("responseCode", e.Error_Code);
        r.addProperty("transactionId", id);
        return r;
    }

    // ---------------------------------------------------------------- tickets and SMS
    private State.Txn visibleTxn(int clientId, long folio) {
        State.Txn t = st.transaction(folio);
        return t != null && st.subtree(clientId).contains(t.clientId) ? t : null;
    }

    private JsonObject ticket(JsonObject q) {
        JsonObject o = new JsonObject();
        long folio = l(q, "Supplier_Folio");
        State.Txn t = visibleTxn(i(q, "Client_ID"), folio);
        String name = s(q, "Ticket_Name");
        State.Ticket tpl = name == null ? null : st.tickets.get(name);
        if (t == null) {
            o.addProperty("key", "Folio " + folio + " no encontrado");
            o.addProperty("value", false);
        } else if (tpl == null) {
            o.addProperty("key", "Ticket " + name + " no disponible");
            o.addProperty("value", false);
        } else {
            o.addProperty("key", render(tpl.text, t));
            o.addProperty("value", tpl.sms);
        }
        return o;
    }

    private boolean sendSms(JsonObject q) {
        State.Txn t = visibleTxn(i(q, "Client_ID"), l(q, "Supplier_Folio"));
        String phone = s(q, "Phone");
        if (t == null || phone == null || !phone.matches("\\d{10}")) return false;
        String name = s(q, "Ticket_Name");
        if (name == null || !st.tickets.containsKey(name)) name = st.smsTicketBySpt.get(String.valueOf(t.spt));
        State.Ticket tpl = name == null ? null : st.tickets.get(name);
        if (tpl == null) return false;
        State.Sms sms = new State.Sms();
        sms.phone = phone;
        sms.text = render(tpl.text, t);
        sms.ticketName = name;
        sms.folio = t.folio;
        sms.date = LocalDateTime.now().format(State.STAMP);
        st.smsOutbox.add(sms);
        return true;
    }

    private String render(String text, State.Txn t) {
        Map<String, String> v = new LinkedHashMap<>(t.fields);
        State.Client c = st.client(t.clientId);
        v.put("client", c == null ? "" : c.alias);
        v.put("clientId", String.valueOf(t.clientId));
        v.put("user", t.user);
        v.put("date", t.date);
        v.put("folio", String.valueOf(t.folio));
        v.put("transactionId", String.valueOf(t.transactionId));
        v.put("phone", t.phone);
        v.put("reference", t.reference);
        v.put("product", t.productName);
        v.put("productCode", t.productCode);
        v.put("brand", t.brandName);
        v.put("amount", money(t.amount));
        v.put("fee", money(t.fee));
        v.put("total", money(t.total));
        v.put("nip", t.nip);
        v.put("linkedFolio", t.linkedFolio == null ? null : String.valueOf(t.linkedFolio));
        Matcher mt = PLACEHOLDER.matcher(text);
        StringBuilder sb = new StringBuilder();
        while (mt.find()) {
            String r = v.get(mt.group(1));
            mt.appendReplacement(sb, Matcher.quoteReplacement(r == null ? "" : r));
        }
        mt.appendTail(sb);
        return sb.toString();
    }

    // ---------------------------------------------------------------- reports
    /** Brand groups asked for: "A,B," lists brands, anything else means the general wallet "00". */
    private static List<String> brandGroups(String codes) {
        List<String> out = new ArrayList<>();
        if (codes != null && codes.contains(","))
            for (String b : codes.split(",")) if (!b.isBlank() && !out.contains(State.normBrand(b.trim()))) out.add(State.normBrand(b.trim()));
        if (out.isEmpty()) out.add(State.GENERAL);
        return out;
    }

    private JsonArray currentBalance(JsonObject q) {
        JsonArray out = new JsonArray();
        State.Client parent = st.client(i(q, "Parent_id"));
        if (parent == null) return out;
        List<State.Client> rows = new ArrayList<>();
        rows.add(parent);
        rows.addAll(st.children(parent.id));
        for (String brand : brandGroups(s(q, "Brand_Code"))) {
            JsonArray items = new JsonArray();
            for (State.Client c : rows) {
                State.Balance b = c.balances.get(brand);
                if (b == null && c != parent) continue;
                if (b == null) b = new State.Balance();
                JsonObject o = new JsonObject();
                o.addProperty("Balance_ID", String.valueOf(b.id));
                o.addProperty("Client_ID", String.valueOf(c.id));
                o.addProperty("Balance_Date", b.date == null ? LocalDate.now().toString() : b.date);
                o.addProperty("Balance_Current", money(b.current));
                o.addProperty("Balance_Start", money(b.start));
                o.addProperty("Balance_Transfer_In", money(b.transferIn));
                o.addProperty("Balance_Transfer_Out", money(b.transferOut));
                o.addProperty("Balance_Nominal_Sale", money(b.nominalSale));
                o.addProperty("Balance_Discount_Sale", money(b.discountSale));
                o.addProperty("Balance_Child_Earnings", money(b.childEarnings));
                o.addProperty("Balance_Acumulated_Child_Earnings", money(b.accumulatedChildEarnings));
                o.addProperty("Client_Alias", c.alias);
                items.add(o);
            }
            out.add(group(brand, items));
        }
        return out;
    }

    private JsonArray transfersReport(JsonObject q) {
        JsonArray out = new JsonArray();
        int id = i(q, "Client_id");
        LocalDate from = date(s(q, "StartDate")), to = date(s(q, "EndDate"));
        if (from == null || to == null) return out;
        for (String brand : brandGroups(s(q, "Brand_Code"))) {
            JsonArray items = new JsonArray();
            for (State.Transfer t : st.transfers) {
                if (!t.success || (t.parentId != id && t.clientId != id) || !State.normBrand(t.brand).equals(brand)
                        || t.day().isBefore(from) || t.day().isAfter(to)) continue;
                State.Client p = st.client(t.parentId), c = st.client(t.clientId);
                JsonObject o = new JsonObject();
                o.addProperty("Bank_Name", t.bankName == null ? "" : t.bankName);
                o.addProperty("Deposit_Description", t.depositDescription);
                o.addProperty("Deposit_Folio", t.depositFolio);
                o.addProperty("Deposit_Reference", t.depositReference);
                o.addProperty("Father_Name", p == null ? "" : p.alias);
                o.addProperty("Name", c == null ? "" : c.alias);
                o.addProperty("Product_Type", String.valueOf(t.ptId));
                o.addProperty("T_Amount", money(t.amount));
                o.addProperty("T_Date", t.date);
                o.addProperty("Transaction_Description", t.description);
                o.addProperty("Transaction_ID", String.valueOf(t.id));
                items.add(o);
            }
            if (items.size() > 0) out.add(group(brand, items));
        }
        return out;
    }

    /** Successful sales of a client's subtree (Child_id, else Client_id) within the date range. */
    private List<State.Txn> sales(JsonObject q, int spt) {
        List<State.Txn> out = new ArrayList<>();
        int id = i(q, "Child_id") != 0 ? i(q, "Child_id") : i(q, "Client_id");
        LocalDate from = date(s(q, "StartDate")), to = date(s(q, "EndDate"));
        if (from == null || to == null) return out;
        List<Integer> scope = st.subtree(id);
        for (State.Txn t : st.transactions)
            if (scope.contains(t.clientId) && (spt == 0 || t.spt == spt) && !t.day().isBefore(from) && !t.day().isAfter(to)) out.add(t);
        return out;
    }

    private JsonObject salesReport(JsonObject q) {
        Map<String, double[]> sums = new LinkedHashMap<>();
        Map<String, String[]> keys = new LinkedHashMap<>();
        for (State.Txn t : sales(q, 0)) {
            String k = t.clientId + "|" + t.brandName;
            sums.computeIfAbsent(k, x -> new double[2]);
            sums.get(k)[0] += t.amount;
            sums.get(k)[1] += t.total;
            keys.put(k, new String[]{String.valueOf(t.clientId), t.brandName});
        }
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, double[]> e : sums.entrySet()) {
            State.Client c = st.client(Integer.parseInt(keys.get(e.getKey())[0]));
            JsonObject o = new JsonObject();
            o.addProperty("Brand_Name", keys.get(e.getKey())[1]);
            o.addProperty("amount", money(e.getValue()[0]));
            o.addProperty("internal_amount", money(e.getValue()[1]));
            o.addProperty("CO_Credit", String.valueOf(c.credit));
            o.addProperty("Client_id", String.valueOf(c.id));
            o.addProperty("Client_alias", c.alias);
            rows.add(o);
        }
        JsonObject r = new JsonObject();
        r.add("response", rows);
        return r;
    }

    private JsonObject transactionsReport(JsonObject q) {
        JsonArray rows = new JsonArray();
        for (State.Txn t : sales(q, i(q, "SPT_id"))) {
            State.Client c = st.client(t.clientId), p = c == null ? null : st.client(c.parentId);
            JsonObject o = new JsonObject();
            o.addProperty("Brand", t.brandName);
            o.addProperty("Client_ID", String.valueOf(t.clientId));
            o.addProperty("Folio", String.valueOf(t.folio));
            o.addProperty("Name", c == null ? "" : c.alias);
            o.addProperty("Parental_Root", p == null ? "" : p.alias);
            o.addProperty("Phone", t.phone);
            o.addProperty("Product", t.productName);
            o.addProperty("Reference", t.reference);
            o.addProperty("Sale_Point", t.user);
            o.addProperty("T_Date", t.date);
            o.addProperty("Transaction_ID", String.valueOf(t.transactionId));
            o.addProperty("Value", money(t.amount));
            rows.add(o);
        }
        JsonObject r = new JsonObject();
        r.add("response", rows);
        return r;
    }

    private String reportToday(JsonObject q) {
        State.Client c = st.client(i(q, "Client_id"));
        if (c == null) return "";
        String today = LocalDate.now().toString();
        JsonObject range = new JsonObject();
        range.addProperty("Client_id", c.id);
        range.addProperty("StartDate", today);
        range.addProperty("EndDate", today);
        List<State.Txn> list = sales(range, i(q, "SPT_id"));
        StringBuilder lines = new StringBuilder();
        double total = 0;
        for (State.Txn t : list) {
            if (lines.length() > 0) lines.append('|');
            lines.append(t.date.substring(11)).append(' ').append(t.folio).append(' ').append(t.productName).append(' ')
                    .append(t.phone != null ? t.phone : t.reference).append(" $").append(money(t.amount));
            total += t.amount;
        }
        if (list.isEmpty()) lines.append("Sin operaciones");
        State.Ticket tpl = st.tickets.get(String.valueOf(s(q, "Ticket_Name")));
        String text = tpl != null ? tpl.text : "REPORTE DEL DIA|{client}|{date}|{lines}|Operaciones: {count}|Total: ${total}";
        return text.replace("{client}", c.alias).replace("{date}", today).replace("{lines}", lines)
                .replace("{count}", String.valueOf(list.size())).replace("{total}", money(total));
    }

    // ---------------------------------------------------------------- transfers screen
    private JsonArray balanceByBrand(JsonObject q) {
        JsonArray out = new JsonArray();
        String find = s(q, "Find") == null ? "" : s(q, "Find").toLowerCase(Locale.ROOT);
        String brand = State.normBrand(s(q, "brand_code"));
        JsonArray items = new JsonArray();
        for (State.Client c : st.children(i(q, "Parent_Id"))) {
            if (q.has("active") && b(q, "active") && !c.active) continue;
            if (!(c.alias != null && c.alias.toLowerCase(Locale.ROOT).contains(find)) && !(c.phone != null && c.phone.contains(find))) continue;
            State.Balance b = c.balances.get(brand);
            if (b == null) b = new State.Balance();
            JsonObject o = new JsonObject();
            o.addProperty("Balance_Date", b.date == null ? LocalDate.now().toString() : b.date);
            o.addProperty("Balance_Start", b.start);
            o.addProperty("Balance_Transfer_IN", b.transferIn);
            o.addProperty("Balance_Transfer_Out", b.transferOut);
            o.addProperty("Balance_Discount_Sale", b.discountSale);
            o.addProperty("Balance_Nominal_Sale", b.nominalSale);
            o.addProperty("Balance_Current", b.current);
            o.addProperty("Client_Alias", c.alias);
            o.addProperty("Client_ID", c.id);
            o.addProperty("Balance_Acumulated_Child_Earnings", b.accumulatedChildEarnings);
            o.addProperty("Balance_Child_Earnings", b.childEarnings);
            o.addProperty("Transaction_Sale_Amount", 0.0);
            o.addProperty("Balance_Brand_Name", st.brandName(brand));
            o.addProperty("Balance_ID", b.id);
            items.add(o);
        }
        if (items.size() > 0) out.add(group("c", items));
        return out;
    }

    // ---------------------------------------------------------------- Bonita Card phone sockets
    private JsonObject phoneSocket(String m, JsonObject q) {
        String prefix = (s(q, "IntAccessCode") == null ? "011" : s(q, "IntAccessCode")) + (s(q, "CountryCode") == null ? "52" : s(q, "CountryCode"));
        String main = s(q, "Main_Phone");
        State.BonitaCard card = main == null ? null : st.bonitaCard(main);
        List<String> list = new ArrayList<>();
        if (s(q, "Phone_List") != null) for (String p : s(q, "Phone_List").split(":")) if (!p.isBlank()) list.add(p.trim());
        JsonArray fields = new JsonArray();
        State.ErrorCode code = card == null ? st.code("BC_ACCOUNT_NOT_FOUND") : st.code("OK");
        if (card == null) {
            for (String p : list) fields.add(field(prefix + p, code.Error_Code));
        } else if (m.equals("getAccountNumberSocket")) {
            fields.add(field(prefix + main, card.account));
        } else if (m.equals("getPhoneNumbersSocket")) {
            for (String p : card.phones) fields.add(field(prefix + p, prefix + p));
        } else if (m.equals("setPhoneDataSocket")) {
            for (String p : list) {
                String status = !p.matches("\\d{10}") ? "BC_PHONE_INVALID" : card.phones.contains(p) ? "BC_PHONE_EXISTS" : "BC_PHONE_ADDED";
                if (status.equals("BC_PHONE_ADDED")) card.phones.add(p);
                fields.add(field(prefix + p, st.code(status).Error_Code));
            }
        } else {
            for (String p : list)
                fields.add(field(prefix + p, st.code(card.phones.remove(p) ? "BC_PHONE_DELETED" : "BC_PHONE_NOT_REGISTERED").Error_Code));
        }
        JsonObject r = new JsonObject();
        r.addProperty("errorId", String.valueOf(code.Error_ID));
        r.addProperty("responseCode", code.Error_Code);
        r.addProperty("transactionId", String.valueOf(st.nextTransactionId++));
        r.add("optionalFields", fields);
        return r;
    }

    // ---------------------------------------------------------------- helpers
    static Gson gson() { return new com.google.gson.GsonBuilder().disableHtmlEscaping().create(); }

    static JsonObject wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static JsonObject group(String key, JsonArray items) {
        JsonObject g = new JsonObject();
        g.addProperty("Key", key);
        g.add("Value", items);
        return g;
    }

    private static JsonObject field(String name, String value) {
        JsonObject f = new JsonObject();
        f.addProperty("name", name);
        f.addProperty("value", value);
        return f;
    }

    private static double positive(double v) { return v > 0 ? v : 1.0; }
    static double round(double v) { return Math.round(v * 100) / 100.0; }
    static String money(double v) { return String.format(Locale.US, "%.2f", v); }

    private static LocalDate date(String s) {
        try { return s == null ? null : LocalDate.parse(s.trim().length() > 10 ? s.trim().substring(0, 10) : s.trim()); }
        catch (RuntimeException e) { return null; }
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }
    static double d(JsonObject o, String k) {
        try { return Double.parseDouble(s(o, k)); } catch (RuntimeException e) { return 0; }
    }
    static int i(JsonObject o, String k) { return (int) d(o, k); }
    static long l(JsonObject o, String k) {
        try { return Long.parseLong(s(o, k)); } catch (RuntimeException e) { return (long) d(o, k); }
    }
    static boolean b(JsonObject o, String k) { return Boolean.parseBoolean(s(o, k)); }
}
