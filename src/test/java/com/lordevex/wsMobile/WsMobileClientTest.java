package com.lordevex.wsMobile;

import static org.junit.Assert.assertEquals;

import com.Braderen.android.AppHarness;
import com.SeldeDor.android.CoreConfigurations;
import com.lordevex.wsMobile.requests.GetConfigurationsRequest;
import com.lordevex.wsMobile.requests.GetInformationRequest;
import com.lordevex.wsMobile.responses.GetApplicativeConfigurationsResult;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The client against the stubs/ server, with the addresses the app names moved by the setting. */
@RunWith(RobolectricTestRunner.class)
public class WsMobileClientTest extends AppHarness {
    private WsMobileClient client;

    /**
     * Every test gets a client built from these host, REST and WCF addresses.
     */
    @Before
    public void client() {
        CoreConfigurations c = new CoreConfigurations();
        c.setURL_HOST("appdesktop.service.example:54635");
        c.setURL_REST("http://appdesktop.service.example:54635/wsservice.asmx");
        c.setURL_WCF("http://203.0.113.10:54640/wsMobile.svc/");
        client = new WsMobileClient(RuntimeEnvironment.getApplication(), c.getURL_WCF(), c.getURL_HOST(), c.getURL_REST());
    }

    @Test
    public void getConfigurationsReturnsTheNamedSet() {
        GetConfigurationsRequest request = new GetConfigurationsRequest();
        request.setName("diamante_android");
        List<GetApplicativeConfigurationsResult> configs = client.getConfigurations(request);
        // The count and each key/value pair must match the set the server holds under that name.
        assertEquals(server.state().configurations.get("diamante_android").size(), configs.size());
        for (GetApplicativeConfigurationsResult item : configs) {
            assertEquals(server.state().configurations.get("diamante_android").get(item.getApplicative_Key()), item.getApplicative_Value());
        }
    }

    @Test
    public void getInformationLogsInAKnownUserAndRefusesAWrongPassword() throws Exception {
        JSONObject session = client.getInformation(login("tienda", "Tienda123"));
        // Error code "00" marks a successful login.
        assertEquals("00", new JSONArray(session.getString("Errors")).getJSONObject(0).getString("Error_Code"));
        assertEquals(1001, session.getInt("Client_ID"));

        // The same known user with a wrong password must be refused with code L02.
        JSONObject refused = client.getInformation(login("tienda", "wrong"));
        JSONObject error = new JSONArray(refused.getString("Errors")).getJSONObject(0);
        assertEquals("L02", error.getString("Error_Code"));
        assertEquals("Contraseña incorrecta", error.getString("Error_Description"));
    }

    private static GetInformationRequest login(String user, String password) {
        GetInformationRequest request = new GetInformationRequest();
        request.setUser(user);
        request.setPassword(password);
        // Every login sends this same fixed MAC address.
        request.setMacAddress("02:00:00:00:00:00");
        return request;
    }
}
