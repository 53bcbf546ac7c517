/*
 * Wraps one HTTP service behind a set of typed calls: most public methods build a JSON body, send
 * it with postJson to baseUrl plus a method name, and turn the reply into a domain object.
 * Transfers take a different path: sendTransferSoap turns the request items into XML, wraps that
 * in a SOAP 1.2 envelope posted to soapUrl, and reduces the reply to a list of client id and
 * success pairs. Both senders leave their outcome in the shared responseBody and success fields,
 * which the caller reads right after sending, so each call's result is only valid until the next
 * send on the same instance. Failures are turned into null, false or 0 returns rather than
 * exceptions, except where a method catches only JsonParseException.
 */
package com.lordevex.wsMobile;

import android.content.Context;

import com.SeldeDor.android.enumerators.Labels;
import com.SeldeDor.android.enumerators.SMSTicketMethods;
import com.SeldeDor.android.enumerators.TicketNames;
import com.SeldeDor.android.enumerators.WCF_methods;
import com.SeldeDor.android.DeviceUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lordevex.wsMobile.MapsItems.Balance;
import com.lordevex.wsMobile.MapsItems.GenericItem;
import com.lordevex.wsMobile.MapsItems.ItemList;
import com.lordevex.wsMobile.MapsItems.ItemListBalance;
import com.lordevex.wsMobile.MapsItems.JsonEntryReader;
import com.lordevex.wsMobile.MapsItems.ProductsDicValue;
import com.lordevex.wsMobile.requests.BalanceByBrandByClientRequest;
import com.lordevex.wsMobile.requests.CurrentBalanceReportRequest;
import com.lordevex.wsMobile.requests.GenericRequest;
import com.lordevex.wsMobile.requests.GetConfigurationsRequest;
import com.lordevex.wsMobile.requests.GetInformationRequest;
import com.lordevex.wsMobile.requests.IsUSClientRequest;
import com.lordevex.wsMobile.requests.PhoneSocketRequest;
import com.lordevex.wsMobile.requests.ReportTodayRequest;
import com.lordevex.wsMobile.requests.SalesReportRequest;
import com.lordevex.wsMobile.requests.TransactionsReportRequest;
import com.lordevex.wsMobile.requests.TransfersReportRequest;
import com.lordevex.wsMobile.requests.aceRequest;
import com.lordevex.wsMobile.requests.americanAssistRequest;
import com.lordevex.wsMobile.requests.billPaymentRequest;
import com.lordevex.wsMobile.requests.bonitaCardRequest;
import com.lordevex.wsMobile.requests.insuranceRequest;
import com.lordevex.wsMobile.requests.lotteryRequest;
import com.lordevex.wsMobile.requests.ponipinRequest;
import com.lordevex.wsMobile.requests.televiaRequest;
import com.lordevex.wsMobile.requests.toditoRequest;
import com.lordevex.wsMobile.requests.topUpRequest;
import com.lordevex.wsMobile.requests.transferItems;
import com.lordevex.wsMobile.requests.transferRequest;
import com.lordevex.wsMobile.requests.zuggyRequest;
import com.lordevex.wsMobile.responses.CurrentBalanceItem;
import com.lordevex.wsMobile.responses.CurrentBalanceReport;
import com.lordevex.wsMobile.responses.GetApplicativeConfigurationsResult;
import com.lordevex.wsMobile.responses.GetConfigurationsResponse;
import com.lordevex.wsMobile.responses.GetExchangeRateResponse;
import com.lordevex.wsMobile.responses.GetExchangeRateUSAResponse;
import com.lordevex.wsMobile.responses.IsUSClientResponse;
import com.lordevex.wsMobile.responses.PhoneSocketResult;
import com.lordevex.wsMobile.responses.SalesReport;
import com.lordevex.wsMobile.responses.Trans;
import com.lordevex.wsMobile.responses.TransactionResponse;
import com.lordevex.wsMobile.responses.TransactionsReport;
import com.lordevex.wsMobile.responses.TransferResponse;
import com.lordevex.wsMobile.responses.TransfersReport;
import com.lordevex.wsMobile.responses.TransfersReportItem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public final class WsMobileClient {

    /**
     * Prefix for every JSON call; postJson appends the method name with no separator, so any slash
     * must already end this value.
     */
    private String baseUrl;
    /**
     * Reply text of the most recent send, or an exception message when that send failed; some
     * public methods overwrite it with exception text when parsing fails.
     */
    private String responseBody;
    /**
     * True only when the most recent send got HTTP 200 and its body was read in full; each public
     * method checks it before parsing responseBody.
     */
    private boolean success;
    /**
     * Value sent as the Host header of the SOAP transfer request; JSON calls do not use it.
     */
    private String host;
    /**
     * Full address of the SOAP endpoint used only by sendTransferSoap.
     */
    private String soapUrl;
    /**
     * Android context, used only by getInformation to look up the device MAC address.
     */
    private Context context;

    /**
     * Starts with success false so nothing reads as a successful call before the first send.
     */
    public WsMobileClient(Context context, String baseUrl, String host, String soapUrl) {
        this.baseUrl = baseUrl;
        this.success = false;
        this.context = context;
        this.host = host;
        this.soapUrl = soapUrl;
    }

    /**
     * Reads the whole stream as UTF-8 text and closes it; an IOException mid-read is swallowed, so
     * the caller gets whatever lines were read before it.
     */
    private static String readStream(InputStream in) {
        BufferedReader rd = null;
        StringBuilder sb = new StringBuilder();
        try {
            rd = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            String line;
            // readLine drops line endings, so the New_Line label is appended after every line, the
            // last included; getTimeServer strips these back out before parsing.
            while ((line = rd.readLine()) != null) {
                sb.append(line);
                sb.append(Labels.New_Line.getValue());
            }
        } catch (IOException e) {
        }finally {
            // Closing in the finally block releases the connection stream whether or not reading
            // finished.
            try {
                in.close();
            } catch (IOException e) {
            }
        }
        return sb.toString();
    }

    /**
     * Sends entity as a JSON POST and records the result in responseBody and success instead of
     * returning it; callers must read those fields right after calling.
     */
    private void postJson(String methodName, String entity) {
        String responseBody = Labels.Empty.getValue();
        OutputStream osw = null;
        boolean success = false;
        HttpURLConnection conn = null;
        try {
            // Endpoint is plain concatenation, so methodName picks the service operation.
            conn = (HttpURLConnection) new URL(this.baseUrl + methodName).openConnection();
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setDoOutput(true);
            conn.setDoInput(true);
            
            // A failed write is only printed, and the method still goes on to ask for the response
            // code.
            try {
                osw = conn.getOutputStream();
                osw.write(entity.getBytes());
                osw.flush();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (osw != null) {
                    try {
                        osw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Only HTTP 200 counts as success; any other status leaves success false and
            // responseBody at the Empty label, with no server message kept.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                try {
                    // success becomes true only after the full body has been read.
                    responseBody = readStream(conn.getInputStream());
                    success = true;
                } catch (Exception e) {
                    responseBody = Labels.Empty.getValue();
                    responseBody = e.getMessage();
                    success = false;
                }
            }
            else {
                success = false;
            }
        } catch (IOException e) {
            // A connect or status-read failure stores the exception message and leaves success
            // false, so callers see a failure with the message as the body.
            responseBody = e.getMessage();
        } catch (Exception e) {
            responseBody = e.getMessage();
        }

        // Locals are copied to the fields only at the end, so every path through this method
        // updates both fields together.
        this.responseBody = responseBody;
        this.success = success;
    }

    /**
     * Turns the transfer items into XML, posts it inside a SOAP 1.2 envelope, and on HTTP 200
     * reduces the reply to client id and success pairs serialized into responseBody; needs at
     * least one item, since the brand code is read from the first one.
     */
    private void sendTransferSoap(transferRequest transferRequest) {
        String responseBody = Labels.Empty.getValue();
        boolean success = false;
        HttpURLConnection urlConnection = null;

        try {
            URL url = new URL(this.soapUrl);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("POST");
            // SOAP 1.2 uses the application/soap+xml content type, matching the 2003/05 envelope
            // namespace written below.
            urlConnection.setRequestProperty("Content-Type","application/soap+xml; charset=utf-8");
            urlConnection.setRequestProperty("Host", this.host);
            urlConnection.setAllowUserInteraction(true);
            urlConnection.setDoOutput(true);
            urlConnection.setDoInput(true);

            // Transfers root element.
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = dbf.newDocumentBuilder();
            Document document = db.newDocument();

            // The root element and every per-item child share the name Transactions, so the output
            // nests one Transactions element per item inside an outer Transactions element.
            Element rootElement = document.createElement("Transactions");
            document.appendChild(rootElement);

            for (transferItems item : transferRequest.getListItems()) {
                // Transfers element.
                Element transfersElement = document.createElement("Transactions");
                rootElement.appendChild(transfersElement);
                // Elements are built from the item class's declared fields by reflection, so
                // adding, renaming or removing a field on transferItems changes the XML tags sent.
                Field[] attributes = item.getClass().getDeclaredFields();
                // Transfer attributes.
                for (Field field : attributes) {
                    Element attribute = document.createElement(field.getName());
                    // String.valueOf writes a null field as the text null rather than leaving the
                    // element empty.
                    attribute.setTextContent(String.valueOf(field.get(item)));
                    transfersElement.appendChild(attribute);
                }
            }

            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            Transformer transformer = transformerFactory.newTransformer();
            // The XML declaration is left out because the XML is embedded inside a CDATA section
            // of the envelope, not sent as its own document.
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            StringWriter writer = new StringWriter();
            transformer.transform(new DOMSource(document), new StreamResult(writer));

            // Line breaks are stripped from the serialized XML before it goes into CDATA;
            // brand_code is taken from the first item only, so an empty list throws
            // IndexOutOfBoundsException here, which the outer catch turns into a failed call.
            String output ="<soap:Envelope xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\" xmlns:tem=\"http://tempuri.org/\">" +
                    "   <soap:Header/>" +
                    "   <soap:Body>" +
                    "      <tem:sp_transfers_xml>" +
                    "         <tem:xml><![CDATA[" + writer.getBuffer().toString().replaceAll("\n|\r", "") + "]]></tem:xml>" +
                    "         <tem:brand_code>"+transferRequest.getListItems().get(0).BrandCode+"</tem:brand_code>" +
                    "      </tem:sp_transfers_xml>" +
                    "   </soap:Body>" +
                    "</soap:Envelope>";

            // As in postJson, a write failure is swallowed here and the response code is still
            // read.
            OutputStream osw = null;
            try {
                osw = urlConnection.getOutputStream();
                osw.write(output.getBytes());
                osw.flush();

            } catch (IOException e) {

            }
            finally {
                if (osw != null) {
                    try {
                        osw.close();
                    } catch (IOException e) {

                    }
                }
            }

            // Only HTTP 200 leads on to reading and parsing; any other status ends with success
            // false.
            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                try {
                    responseBody = readStream(urlConnection.getInputStream());
                    success = true;
                }
                catch (Exception e) {
                    responseBody = Labels.Empty.getValue();
                    responseBody = e.getMessage();
                    success = false;
                }

                // Response data, parsed only when the body was read.
                if (success) {
                    try {
                        // A separate factory is used for the reply; if the DOCTYPE feature is not
                        // supported, the exception is ignored and parsing goes on without it.
                        DocumentBuilderFactory tdbf = DocumentBuilderFactory.newInstance();
                        try {
                            // Reject DOCTYPE declarations in the server response.
                            tdbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                        } catch (ParserConfigurationException ignored) {
                        }
                        DocumentBuilder tdb = tdbf.newDocumentBuilder();
                        InputSource tis = new InputSource();
                        tis.setCharacterStream(new StringReader(responseBody));

                        Document tdocument = tdb.parse(tis);
                        // Results are found by tag name anywhere in the SOAP reply, so the
                        // envelope and body wrappers do not need to be walked.
                        NodeList nodes = tdocument.getElementsByTagName("NewDataSet");

                        TransferResponse transferResponse = new TransferResponse();
                        List<GenericItem> transferResponseList = new ArrayList<GenericItem>();

                        // When no NewDataSet element exists, responseBody keeps the raw SOAP XML
                        // while success stays true.
                        if (nodes != null && nodes.getLength() > 0) {
                            for (int i = 0; i < nodes.getLength(); i++) {
                                Node transfer = nodes.item(i);
                                NodeList transferData = transfer.getChildNodes();
                                for (int j = 0; j < transferData.getLength(); j++) {
                                    // Child lists also hold text nodes such as whitespace between
                                    // tags, so only element children are read as result rows.
                                    if (transferData.item(j).getNodeType() == Node.ELEMENT_NODE) {
                                        Element transferDataElement = (Element) transferData.item(j);
                                        GenericItem transferResponseItem =
                                                new GenericItem();
                                        // A non-numeric or missing clientID throws here; the catch
                                        // below then swaps responseBody for the error message
                                        // while success stays true, and transfer() fails to parse
                                        // that text as JSON and returns null.
                                        transferResponseItem.setKey(
                                                Integer.parseInt(transferDataElement.getElementsByTagName("clientID").item(0).getTextContent()));
                                        // Boolean.parseBoolean gives true only for the text true
                                        // in any letter case; any other text, such as 1 or yes,
                                        // gives false.
                                        transferResponseItem.setValue(
                                                Boolean.parseBoolean(transferDataElement.getElementsByTagName("success").item(0).getTextContent()));
                                        transferResponseList.add(transferResponseItem);
                                    }
                                }
                            }

                            transferResponse.setTransferResponseList(transferResponseList);

                            // The parsed pairs replace the SOAP text in responseBody, and
                            // transfer() parses this string as JSON.
                            responseBody = transferResponse.toString();
                        }
                    }
                    catch (Exception e) {
                        responseBody = Labels.Empty.getValue();
                        responseBody = e.getMessage();
                    }
                }
            }
            else {
                // Non-200 replies are not read, so responseBody keeps the Empty label.
                success = false;
            }
        } catch (IOException e) {
            responseBody = e.getMessage();
        }
        catch (Exception e) {
            responseBody = e.getMessage();
        }



        // Both fields are written together at the end, as in postJson.
        this.responseBody = responseBody;
        this.success = success;
    }

    /**
     * Posts an empty body and returns the parsed rate, or 0 when the call fails, so callers cannot
     * tell a zero rate from a failure.
     */
    public final double getExchangeRate() {
        double exchangeRate = 0;

        try {
            String methodName = WCF_methods.getExchangeRate.getValue();

            this.postJson(methodName, Labels.Empty.getValue());
            if (this.success) {
                // The whole body is deserialized into the response wrapper; only
                // JsonParseException is caught, so other runtime errors reach the caller.
                GetExchangeRateResponse response = new Gson().fromJson(this.responseBody, GetExchangeRateResponse.class);
                exchangeRate = response.getGetExchangeRateResult();
            }
            else {
                exchangeRate = 0;
            }
        }
        catch (JsonParseException e) {

        }

        return exchangeRate;
    }

    /**
     * Builds the ticket lookup body and posts it to the operation named by ticketsMethod; returns
     * the nested result wrapped for reading, or null on any failure since every exception is
     * caught.
     */
    public final JsonEntryReader getTicket(SMSTicketMethods ticketsMethod, int clientId, long folio,
                                           TicketNames ticketName, int languageId, int SPT_ID) {
        JsonEntryReader ticket = null;

        try {
            JSONObject ticketRequest = new JSONObject();
            ticketRequest.put("Client_ID", clientId);
            ticketRequest.put("Supplier_Folio", folio);
            // Enum values are sent by their toString text, not by ordinal.
            ticketRequest.put("Ticket_Name", ticketName.toString());
            ticketRequest.put("Lang_ID", languageId);
            ticketRequest.put("SPT_ID", SPT_ID);

            // The operation name in the URL is the enum's toString, so it must match the server
            // operation exactly.
            this.postJson(ticketsMethod.toString(), ticketRequest.toString());

            if (this.success) {
                JSONObject jsonObject = new JSONObject(this.responseBody);
                // The reply nests the payload under the operation name plus Result, e.g. an
                // operation X is read from the key XResult; a missing key throws JSONException and
                // yields null.
                String methodResult = String.format("%sResult", ticketsMethod.toString());
                ticket = new JsonEntryReader(jsonObject.getJSONObject(methodResult));
            }
            else {
                ticket = null;
            }
        }
        catch (Exception e) {

        }

        return ticket;
    }

    /**
     * Posts the request's toString as the body and unwraps the PhoneSocketResult nested under the
     * operation's result key; returns null on any failure.
     */
    public final PhoneSocketResult getAccountNumberSocket(PhoneSocketRequest phoneSocketRequest) {
        PhoneSocketResult accountNumberSocket = null;
        try {
            this.postJson(WCF_methods.getAccountNumberSocket.getValue(), phoneSocketRequest.toString());
            if (this.success) {
                JSONObject rawJson = new JSONObject(this.responseBody);
                // The nested value is turned back into a JSON string so Gson can map it onto the
                // result class.
                accountNumberSocket = new Gson().fromJson(rawJson.get(WCF_methods.getAccountNumberSocketResult.getValue()).toString(), PhoneSocketResult.class);
            }
            else {
                accountNumberSocket = null;
            }
        }
        catch (JSONException e) {

        }
        catch (JsonParseException e) {

        }
        catch (Exception e) {

        }

        return accountNumberSocket;
    }

    /**
     * Same nested-result pattern as the socket calls: the report sits under its own result key and
     * any failure returns null.
     */
    public final SalesReport getSalesReport(SalesReportRequest salesReportRequest) {
        SalesReport report = null;

        try {
            this.postJson(WCF_methods.getSalesReport.getValue(), salesReportRequest.toString());
            if (this.success) {
                JSONObject rawJsonResponse = new JSONObject(this.responseBody);
                report = new Gson().fromJson(rawJsonResponse.get(WCF_methods.getSalesReportResult.getValue()).toString(), SalesReport.class);
            }
            else {
                report = null;
            }
        }
        catch (JSONException e) {

        }
        catch (JsonParseException e) {

        }
        catch (Exception e) {

        }

        return report;
    }

    /**
     * Wraps the product request in a GenericRequest, posts it, and reads the whole body as a
     * Trans, whose product-specific getter picks the transaction result; every sale method below
     * follows this shape.
     */
    public final TransactionResponse aceSale(aceRequest aceRequest) {
        TransactionResponse transactionResponse = null;
        GenericRequest genericRequest = new GenericRequest();
        genericRequest.setRequest(aceRequest);
        try {
            this.postJson(WCF_methods.aceSale.getValue(), genericRequest.toString());
            if (this.success) {
                // Only JsonParseException is caught here, so other runtime errors, such as a null
                // reply body, reach the caller.
                transactionResponse = new Gson().fromJson(this.responseBody, Trans.class).getAceTransactionResult();
            }
            else {
                transactionResponse = null;
            }
        }
        catch (JsonParseException ex) {

        }
        return transactionResponse;
    }

    /**
     * Same shape as aceSale, but every exception is caught and turned into a null result.
     */
    public final TransactionResponse americanAssistSale(americanAssistRequest americanAssistRequest) {
        TransactionResponse transactionResponse = null;
        GenericRequest genericRequest = new GenericRequest();
        genericRequest.setRequest(americanAssistRequest);

        try {
            this.postJson(WCF_methods.americanAssistSale.getValue(), genericRequest.toString());
            if (this.success) {
                transactionResponse = new Gson().fromJson(this.responseBody, Trans.class).getAmericanAssistTransactionResult();
            }
            else {
                transactionResponse = null;
            }
        }
        catch (Exception e) {

        }

        return transactionResponse;
    }

    /**
     * Same shape as aceSale; on any exception the exception text is also left in responseBody.
     */
    public final TransactionResponse billPaymentSale(billPaymentRequest billPaymentRequest) {
        TransactionResponse transactionResponse = null;
        GenericRequest genericRequest = new GenericRequest();
        genericRequest.setRequest(billPaymentRequest);

        try {
            this.postJson(WCF_methods.billPaymentSale.getValue(), genericRequest.toString());
            if (this.success) {
                transactionResponse = new Gson().fromJson(this.responseBody, Trans.class).getBillpaymentTransactionResult();
            }
            else {
                transactionResponse = null;
            }
        }
        catch (JsonParseException ex) {
            this.responseBody = ex.toString();
        }
        catch (Exception ex) {
            this.responseBody = ex.toString();
            transactionResponse = null;
        }

        return transactionResponse;
    }

    /**
     * Same shape as aceSale; only JsonParseException is caught.
     */
    public final TransactionResponse bonitaCardSale(bonitaCardRequest bonitaCardRequest) {
        TransactionResponse transactionResponse = null;
        GenericRequest genericRequest = new GenericRequest();
        genericRequest.setRequest(bonitaCardRequest);

        try {
            this.postJson(WCF_methods.bonitacardSale.getValue(), genericRequest.toString());
            if (this.success) {
                transactionResponse = new Gson().fromJson(this.responseBody, Trans.class).getBonitacardTransactionResult();
            }
            else {
                transactionResponse = null;
            }
        }
        catch (JsonParseException e) {

        }

        return transactionResponse;
    }

    /**
     * Same shape as aceSale, reading the insurance result getter; only JsonParseException is
     * caught.
     */
    public final TransactionResponse insuranceSale(insuranceRequest insuranceRequest) {
        TransactionResponse transactionResponse = null;
        GenericRequest genericRequest = new GenericRequest();
        genericRequest.setRequest(insuranceRequest);

        try {
            this.postJson(WCF_methods.insuranceSale.getValue(), genericRequest.toString());
            if (this.success) {
                transactionResponse = new Gson().fromJson(this.responseBody, Trans.class).getInsurenceTransactionResult();
            }
            else {
                transactionResponse = null;
            }
        }
        catch (JsonParseException e) {

        }

        return transactionResponse;
    }

    /**
     * Same shape as aceSale, reading the lottery result getter; only JsonParseException is caught.
     */
    public final TransactionResponse lotterySale(lotteryRequest lotteryRequest) {
        TransactionResponse transactionResponse = null;
        GenericRequest genericRequest = new GenericRequest();
        genericRequest.setRequest(lotteryRequest);

        try {
            this.postJson(WCF_methods.lotterySale.getValue(), genericRequest.toString());
            if (this.success) {
                transactionResponse = new Gson().fromJson(this.responseBody, Trans.class).getLotteryTransactionResult();
            }
            else {
                transactionResponse = null;
            }
        }
        catch (JsonParseException e) {

        }

        return transactionResponse;
    }

    /**
     * Same shape as aceSale, reading the ponipin result getter; only JsonParseException is caught.
     */
    public final TransactionResponse ponipinSale(ponipinRequest ponipinRequest) {
        TransactionResponse transactionResponse = null;
        GenericRequest genericRequest = new GenericRequest();
        genericRequest.setRequest(ponipinRequest);

        try {
            this.postJson(WCF_methods.ponipinSale.getValue(), genericRequest.toString());
            if (this.success) {
                transactionResponse = new Gson().fromJson(this.responseBody, Trans.class).getPonipinTransactionResult();
            }
            else {
                transactionResponse = null;
            }
        }
        catch (JsonParseException e) {

        }

        return transactionResponse;
    }

    /**
     * Same shape as aceSale, posted to the tviaSale operation; only JsonParseException is caught.
     */
    public final TransactionResponse televiaSale(televiaRequest televiaRequest) {
        TransactionResponse transactionResponse = null;
        GenericRequest genericRequest = new GenericRequest();
        genericRequest.setRequest(televiaRequest);

        try {
            this.postJson(WCF_methods.tviaSale.getValue(), genericRequest.toString());
            if (this.success) {
                transactionResponse = new Gson().fromJson(this.responseBody, Trans.class).getTviaTransactionResult();
            }
            else {
                transactionResponse = null;
            }
        }
        catch (JsonParseException e) {

        }

        return transactionResponse;
    }

    /**
     * Same shape as aceSale; every exception is caught and gives null.
     */
    public final TransactionResponse toditoSale(toditoRequest toditoRequest) {
        TransactionResponse transactionResponse = null;
        GenericRequest genericRequest = new GenericRequest();
        genericRequest.setRequest(toditoRequest);

        try {
            this.postJson(WCF_methods.toditoSale.getValue(), genericRequest.toString());
            if (this.success) {
                transactionResponse = new Gson().fromJson(this.responseBody, Trans.class).getToditoTransactionResult();
            }
            else {
                transactionResponse = null;
            }
        }
        catch (Exception e) {

        }

        return transactionResponse;
    }

    /**
     * Same shape as aceSale, reading the top-up result getter; only JsonParseException is caught.
     */
    public final TransactionResponse topUpSale(topUpRequest topUpRequest) {
        TransactionResponse transactionResponse = null;
        GenericRequest genericRequest = new GenericRequest();
        genericRequest.setRequest(topUpRequest);

        try {
            this.postJson(WCF_methods.topUpSale.getValue(), genericRequest.toString());
            if (this.success) {
                transactionResponse = new Gson().fromJson(this.responseBody, Trans.class).getTopupTransactionResult();
            }
            else {
                transactionResponse = null;
            }
        }
        catch (JsonParseException e) {

        }

        return transactionResponse;
    }

    /**
     * Same shape as aceSale; every exception is caught and gives null.
     */
    public final TransactionResponse zuggySale(zuggyRequest zuggyRequest) {
        TransactionResponse transactionResponse = null;
        GenericRequest genericRequest = new GenericRequest();
        genericRequest.setRequest(zuggyRequest);

        try {
            this.postJson(WCF_methods.zuggySale.getValue(), genericRequest.toString());
            if (this.success) {
                transactionResponse = new Gson().fromJson(this.responseBody, Trans.class).getZuggyTransactionResult();
            }
            else {
                transactionResponse = null;
            }
        }
        catch (Exception e) {

        }

        return transactionResponse;
    }

    /**
     * Unwraps the report from its result key; on any exception it returns null and leaves the
     * exception text in responseBody for the caller to inspect.
     */
    public final TransactionsReport getTransactionsReport(TransactionsReportRequest transactionsReportRequest) {
        TransactionsReport transactionsReport = null;

        try {
            this.postJson(WCF_methods.getTransactionsReport.getValue(), transactionsReportRequest.toString());
            if (this.success) {
                JSONObject jsonResponse = new JSONObject(this.responseBody);
                transactionsReport = new Gson().fromJson(jsonResponse.get(WCF_methods.getTransactionsReportResult.getValue()).toString(), TransactionsReport.class);
            }
            else {
                transactionsReport = null;
            }
        } catch (JsonParseException ex) {
            this.responseBody = ex.toString();
            transactionsReport = null;
        }
        catch (JSONException ex) {
            this.responseBody = ex.toString();
            transactionsReport = null;
        }
        catch (Exception ex) {
            this.responseBody = ex.toString();
            transactionsReport = null;
        }

        return transactionsReport;
    }

    /**
     * Sends the transfer items over SOAP and maps the JSON that sendTransferSoap left in
     * responseBody onto TransferResponse; returns null for an empty list or on any failure.
     */
    public final TransferResponse transfer(transferRequest transferRequest) {
        TransferResponse transferResponse = null;
        JSONObject responseBodyJSON = new JSONObject();

        try {
            // Skipping empty lists keeps sendTransferSoap from reading the brand code of a first
            // item that does not exist.
            if (transferRequest.getListItems().isEmpty() == false) {
                this.sendTransferSoap(transferRequest);
                if (this.success) {
                    // Parsing the body as a JSONObject first makes non-JSON text, such as raw SOAP
                    // or an error message, throw here and give null.
                    responseBodyJSON = new JSONObject(this.responseBody);
                    transferResponse = new Gson().fromJson(responseBodyJSON.toString(), TransferResponse.class);
                }
                else {
                    transferResponse = null;
                }
            }
        }
        catch (Exception ex) {

        }

        return transferResponse;
    }

    /**
     * Returns the nested result value as raw text, whatever its JSON type, or null on failure.
     */
    public final String getReportToday(ReportTodayRequest reportTodayRequest) {
        String reportToday = null;

        try {
            this.postJson(WCF_methods.getReportToday.getValue(), reportTodayRequest.toString());
            if (this.success) {
                reportToday = new JSONObject(this.responseBody).get(WCF_methods.getReportTodayResult.getValue()).toString();
            }
        }
        catch (JsonParseException e) {

        }
        catch (JSONException e) {

        }
        catch (Exception e) {

        }

        return reportToday;
    }

    /**
     * Fetches products for a client and groups them by the integer key of each entry; returns null
     * on any failure and an empty map when the result array is empty.
     */
    public final HashMap<Integer, List<ProductsDicValue>> getProductsToSell(int clientId, String spParamString) {
        HashMap<Integer, List<ProductsDicValue>> productsToSell = new HashMap<Integer, List<ProductsDicValue>> ();

        JSONObject productsRequest = new JSONObject();

        try {
            // Parameter names come from the WCF_methods labels, so they must match what the server
            // expects.
            productsRequest.put(WCF_methods.Client_ID.getValue(), clientId);
            productsRequest.put(WCF_methods.Brands.getValue(), spParamString);

            this.postJson(WCF_methods.getProductsToSell.getValue(), productsRequest.toString());

            if (this.success) {
                JSONObject rawJsonResponse = new JSONObject(this.responseBody);
                ItemList[] products = new Gson().fromJson(rawJsonResponse.get(WCF_methods.getProductsToSellResult.getValue()).toString(),
                        ItemList[].class);

                // Each entry is turned back into JSON text and its Value member is deserialized on
                // its own into the product array.
                for (ItemList item : products) {
                    JSONObject jsonItem = new JSONObject(item.toString());
                    ProductsDicValue[] dicValues = new Gson().fromJson(jsonItem.get(WCF_methods.Value.getValue()).toString(),
                            ProductsDicValue[].class);

                    // Entries with the same key replace earlier ones, because HashMap.put keeps
                    // only the last value.
                    productsToSell.put(item.getKey(), Arrays.asList(dicValues));
                }
            }
            else {
                productsToSell = null;
            }
        }
        catch (JSONException e) {
            productsToSell = null;
        }
        catch (JsonParseException e) {
            productsToSell = null;
        }
        catch (Exception e) {
            productsToSell = null;
        }

        return productsToSell;
    }

    /**
     * Same grouping as getProductsToSell, but the operation name, result key and extra body fields
     * are literal strings, and the body also carries user, password and MAC address.
     */
    public final HashMap<Integer, List<ProductsDicValue>> getProductsToSell2(int clientId, String _brands, String user, String password, String macAddress) {
        HashMap<Integer, List<ProductsDicValue>> productsToSell = new HashMap<Integer, List<ProductsDicValue>>();

        JSONObject productsRequest = new JSONObject();

        try {
            productsRequest.put(WCF_methods.Client_ID.getValue(), clientId);
            productsRequest.put("brands", _brands);
            productsRequest.put("user", user);
            productsRequest.put("password", password);
            productsRequest.put("macAddress", macAddress);

            this.postJson("getProductsToSell2", productsRequest.toString());

            if (this.success) {
                JSONObject rawJsonResponse = new JSONObject(this.responseBody);

                // The result key is the literal getProductsToSell2Result, so renaming the
                // operation means changing both strings.
                ItemList[] products = new Gson().fromJson(rawJsonResponse.get("getProductsToSell2Result").toString(),
                        ItemList[].class);
                for (ItemList item : products) {
                    JSONObject jsonItem = new JSONObject(item.toString());

                    ProductsDicValue[] dicValues = new Gson().fromJson(jsonItem.get(WCF_methods.Value.getValue()).toString(),
                            ProductsDicValue[].class);
                    productsToSell.put(item.getKey(), Arrays.asList(dicValues));
                }
            }
            else {
                productsToSell = null;
            }
        }
        catch (JSONException e) {
            productsToSell = null;
        }
        catch (JsonParseException e) {
            productsToSell = null;
        }
        catch (Exception e) {
            productsToSell = null;
        }

        return productsToSell;
    }

    /**
     * Deserializes the whole body into the configurations wrapper and returns its list, or null
     * with the exception text in responseBody on failure.
     */
    public final List<GetApplicativeConfigurationsResult> getConfigurations(GetConfigurationsRequest configurationsRequest) {
        List<GetApplicativeConfigurationsResult> applicativeConfigurations = null;

        try {
            this.postJson(WCF_methods.getConfigurations.getValue(), configurationsRequest.toString());
            if (this.success) {
                GetConfigurationsResponse response = new Gson().fromJson(this.responseBody, GetConfigurationsResponse.class);
                applicativeConfigurations = response.getConfigurationList();
            }
            else {
                applicativeConfigurations = null;
            }
        }
        catch (Exception ex) {
            this.responseBody = ex.toString();
            applicativeConfigurations = null;
        }

        return applicativeConfigurations;
    }

    /**
     * Groups balances by the string key of each entry; returns null on any failure and leaves the
     * exception text in responseBody.
     */
    public final Map<String, List<Balance>> getBalanceByBrandByClient(BalanceByBrandByClientRequest balanceByBrandByClientRequest) {
        Map<String, List<Balance>> balances = new HashMap<String, List<Balance>>();

        try {
            this.postJson(WCF_methods.BalanceByBrandByClient.getValue(),
                    balanceByBrandByClientRequest.toString());
            if (this.success) {
                JSONObject jsonResponse = new JSONObject(this.responseBody);
                ItemListBalance[] itemListBalances = new Gson().fromJson(jsonResponse.getString(WCF_methods.BalanceByBrandByClientResult.getValue()),
                        ItemListBalance[].class);
                for (ItemListBalance balance : itemListBalances) {
                    // Only a key equal to c in any letter case is normalized, e.g. C becomes c, so
                    // an entry under C and one under c end up on one map key and the later one
                    // wins.
                    if (balance.getKey().toLowerCase().equals("c".toLowerCase())) {
                        balance.setKey("c");
                    }

                    // Each entry is turned back into JSON text so its Value member can be
                    // deserialized as a Balance array.
                    JSONObject jsonValue = new JSONObject(balance.toString());
                    Balance[] values = new Gson().fromJson(jsonValue.get(WCF_methods.Value.getValue()).toString(),
                            Balance[].class);

                    balances.put(balance.getKey(), Arrays.asList(values));
                }
            }
            else {
                balances = null;
            }
        }
        catch (Exception ex) {
            this.responseBody = ex.toString();
            balances = null;
        }

        return balances;
    }

    /**
     * Calls the numbered variant of the current balance operation and copies each entry's key and
     * list into a map; returns null on any failure.
     */
    public final Map<String, List<CurrentBalanceItem>> getCurrentBalanceReport(CurrentBalanceReportRequest currentBalanceReportRequest) {
        Map<String, List<CurrentBalanceItem>> currentBalanceReport = new HashMap<String, List<CurrentBalanceItem>>();

        try {
            // The suffix 2 goes on the operation name, and the reply is read from the matching
            // 2Result key, so both must change together.
            this.postJson(WCF_methods.getCurrentBalanceReport.getValue() + "2",
                    currentBalanceReportRequest.toString());
            if (this.success) {
                JSONObject response = new JSONObject(this.responseBody);
                CurrentBalanceReport[] list = new Gson().fromJson(response.get(WCF_methods.getCurrentBalanceReport2Result.getValue()).toString(),
                        CurrentBalanceReport[].class);
                for (CurrentBalanceReport entry : list) {
                    // Duplicate keys keep only the last entry's list.
                    currentBalanceReport.put(entry.getKey(), entry.getValue());
                }
            }
            else {
                currentBalanceReport = null;
            }
        }
        catch (JsonParseException e) {
            this.responseBody = e.toString();
            currentBalanceReport = null;
        }
        catch (JSONException e) {
            this.responseBody = e.toString();
            currentBalanceReport = null;
        }
        catch (Exception e) {
            this.responseBody = e.toString();
            currentBalanceReport = null;
        }

        return currentBalanceReport;
    }

    /**
     * Same as getCurrentBalanceReport for transfers, including the 2 suffix, but responseBody is
     * not overwritten on failure.
     */
    public final Map<String, List<TransfersReportItem>> getTransfersReport(TransfersReportRequest transfersReportRequest) {
        Map<String, List<TransfersReportItem>> transferReport = new HashMap<String, List<TransfersReportItem>> ();

        try {
            this.postJson(WCF_methods.getTransfersReport.getValue() + "2",
                    transfersReportRequest.toString());
            if (this.success) {
                JSONObject response = new JSONObject(this.responseBody);
                TransfersReport[] list = new Gson().fromJson(response.get(WCF_methods.getTransfersReport2Result.getValue()).toString(),
                        TransfersReport[].class);
                for (TransfersReport entry : list) {
                    transferReport.put(entry.getKey(), entry.getValue());
                }
            }
            else {
                transferReport = null;
            }
        }
        catch (JsonParseException e) {
            transferReport = null;
        }
        catch (JSONException e) {
            transferReport = null;
        }
        catch (Exception e) {
            transferReport = null;
        }

        return transferReport;
    }

    /**
     * Returns the server's information payload as a JSONObject, or null on any failure.
     */
    public final JSONObject getInformation(GetInformationRequest getInformationRequest) {
        JSONObject response = null;

        try {
            String macAddress = DeviceUtils.getMacAddress(this.context);
            if (Labels.Empty.getValue().equals(macAddress)) {
                macAddress = null;
            }

            this.postJson(WCF_methods.getInformation.getValue(), getInformationRequest.toString());
            if (this.success) {
                try {
                    JSONObject rawResponse = new JSONObject(this.responseBody);
                    // The result member holds JSON as a string, so it is read with getString and
                    // parsed a second time.
                    response = new JSONObject(rawResponse.getString(WCF_methods.getInformationResult.getValue()));
                }
                catch (Exception e) {
                    response = null;
                }
            }
            else {
                response = null;
            }
        }
        catch (JsonParseException e) {
            response = null;
        }

        return response;
    }

    /**
     * Posts the SMS ticket request and returns the Boolean result member; any failure, including a
     * result that is not a Boolean, gives false.
     */
    public final boolean sendSmsTicket(int clientId, long supplierFolio, String ticketName,
                                       int languageId, String phone, int SPT_ID) {
        boolean smsSend = false;

        try {
            JSONObject smsTicketRequest = new JSONObject();
            smsTicketRequest.put("Client_ID", clientId);
            smsTicketRequest.put("Supplier_Folio", supplierFolio);
            smsTicketRequest.put("Ticket_Name", ticketName);
            smsTicketRequest.put("Lang_ID", languageId);
            smsTicketRequest.put("Phone", phone);
            smsTicketRequest.put("SPT_ID", SPT_ID);

            this.postJson(WCF_methods.SendSMSTicket.getValue(), smsTicketRequest.toString());
            if (this.success) {
                JSONObject rawResponse = new JSONObject(this.responseBody);
                // A result that is not a Boolean throws ClassCastException, which the last catch
                // turns into false.
                smsSend = (Boolean) rawResponse.get(WCF_methods.SendSMSTicketResult.getValue());
            }
            else {
                smsSend = false;
            }
        }
        catch (JSONException e) {
            smsSend = false;
        }
        catch (JsonParseException e) {
            smsSend = false;
        }
        catch (Exception e) {
            smsSend = false;
        }

        return smsSend;
    }

    /**
     * Returns the server's flag, or false on failure, so a failed call looks the same as a
     * negative answer.
     */
    public final boolean isUSClient(IsUSClientRequest isUSClientRequest) {
        boolean isUSClient = false;

        try {
            this.postJson(WCF_methods.isUSClient.getValue(), isUSClientRequest.toString());
            if (this.success) {
                IsUSClientResponse response = new Gson().fromJson(this.responseBody, IsUSClientResponse.class);
                isUSClient = response.isIsUSClientResult();
            }
            else {
                isUSClient = false;
            }
        }
        catch (JsonParseException e) {
            isUSClient = false;
        }

        return isUSClient;
    }

    /**
     * Same as getExchangeRate for the USA operation; 0 means either a zero rate or a failed call.
     */
    public final double getExchangeRateUSA() {
        double rate = 0;
        try {
            this.postJson(WCF_methods.getExchangeRateUSA.getValue(), Labels.Empty.getValue());
            if (this.success) {
                GetExchangeRateUSAResponse response = new Gson().fromJson(this.responseBody, GetExchangeRateUSAResponse.class);
                rate = response.getBetExchangeRateUSAResult();
            }
            else {
                rate = 0;
            }
        }
        catch (JsonParseException e) {
            rate = 0;
        }

        return rate;
    }

    /**
     * Same nested-result pattern as getAccountNumberSocket; null on any failure.
     */
    public final PhoneSocketResult getPhoneNumbersSocket(PhoneSocketRequest phoneSocketRequest) {
        PhoneSocketResult phoneSocketResult = null;
        try {
            this.postJson(WCF_methods.getPhoneNumbersSocket.getValue(), phoneSocketRequest.toString());
            if (this.success) {
                JSONObject rawJson = new JSONObject(this.responseBody);
                phoneSocketResult = new Gson().fromJson(rawJson.get(WCF_methods.getPhoneNumbersSocketResult.getValue()).toString(), PhoneSocketResult.class);
            }
            else {
                phoneSocketResult = null;
            }
        }
        catch (JsonParseException e) {
            phoneSocketResult = null;
        }
        catch (JSONException e) {
            phoneSocketResult = null;
        }
        catch (Exception e) {
            phoneSocketResult = null;
        }

        return phoneSocketResult;
    }

    /**
     * Same shape as aceSale, posted to the toditoPin operation and read through its own result
     * getter; every exception gives null.
     */
    public final TransactionResponse toditoPin(toditoRequest toditoRequest) {
        TransactionResponse transactionResponse = null;
        GenericRequest genericRequest = new GenericRequest();
        genericRequest.setRequest(toditoRequest);

        try {
            this.postJson(WCF_methods.toditoPin.getValue(), genericRequest.toString());

            if (this.success) {
                transactionResponse = new Gson().fromJson(this.responseBody, Trans.class).getToditoPinTransactionResult();
            }
            else {
                transactionResponse = null;
            }
        }
        catch (Exception e) {
            transactionResponse = null;
        }

        return transactionResponse;
    }

    /**
     * Same nested-result pattern as getAccountNumberSocket for setting phone data; null on any
     * failure.
     */
    public final PhoneSocketResult setPhoneDataSocket(PhoneSocketRequest phoneSocketRequest) {
        PhoneSocketResult phoneSocketResult = null;
        try {
            this.postJson(WCF_methods.setPhoneDataSocket.getValue(), phoneSocketRequest.toString());
            if (this.success) {
                JSONObject rawJson = new JSONObject(this.responseBody);
                phoneSocketResult = new Gson().fromJson(rawJson.get(WCF_methods.setPhoneDataSocketResult.getValue()).toString(), PhoneSocketResult.class);
            }
            else {
                phoneSocketResult = null;
            }
        }
        catch (JsonParseException e) {
            phoneSocketResult = null;
        }
        catch (JSONException e) {
            phoneSocketResult = null;
        }
        catch (Exception e) {
            phoneSocketResult = null;
        }

        return phoneSocketResult;
    }

    /**
     * Asks the server for its current time and parses the text result into a Date; returns null
     * when the call fails or the text does not match the expected format.
     */
    public final Date getTimeServer() {
        Date date = null;
        String response = null;
        JSONObject rawJson = new JSONObject();
        JSONObject fixedJson = new JSONObject();
        // Pattern uses a 12-hour clock with an AM/PM marker in US locale, e.g. 12:05:00 AM parses
        // to five minutes past midnight; the default time zone of the device applies.
        DateFormat format = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.US);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(0);

        try {
            this.postJson(WCF_methods.getTimeServer.getValue(), rawJson.toString());
            if (this.success) {
                response = this.responseBody;
                // readStream appended a New_Line label after each line, so those are removed
                // before the body is parsed as JSON.
                response = response.replace(Labels.New_Line.getValue(), Labels.Empty.getValue());

                try {
                    fixedJson = new JSONObject(response);
                    date = format.parse(fixedJson.get("getTimeServerResult").toString());
                    long time = date.getTime();
                    date.setTime(cal.getTimeInMillis() + time);
                }
                catch (JSONException  e) {
                    date = null;
                    e.printStackTrace();
                }
                catch (ParseException e) {
                    date = null;
                    e.printStackTrace();
                }
            }
            else {
                date = null;
            }
        }
        catch (JsonParseException e) {
            date = null;
        }

        return date;
    }

    /**
     * Same nested-result pattern as getAccountNumberSocket for deleting phone numbers; null on any
     * failure.
     */
    public final PhoneSocketResult deletePhoneNumbersSocket(PhoneSocketRequest phoneSocketRequest) {
        PhoneSocketResult phoneSocketResult = null;
        try {
            this.postJson(WCF_methods.deletePhoneNumbersSocket.getValue(), phoneSocketRequest.toString());
            if (this.success) {
                JSONObject rawJson = new JSONObject(this.responseBody);
                phoneSocketResult = new Gson().fromJson(rawJson.get(WCF_methods.deletePhoneNumbersSocketResult.getValue()).toString(), PhoneSocketResult.class);

            }
            else {
                phoneSocketResult = null;
            }
        }
        catch (JsonParseException e) {
            phoneSocketResult = null;
        }
        catch (JSONException e) {
            phoneSocketResult = null;
        }
        catch (Exception e) {
            phoneSocketResult = null;
        }

        return phoneSocketResult;
    }
}
