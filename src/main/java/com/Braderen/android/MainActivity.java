/*
 * Builds a fixed configuration for this app in code and passes it to a ConfigChecker along with
 * resource ids and runtime details, then calls checkConnection with it. The superclass onCreate
 * runs first. appContext is then set, because the version lookup below reads the package manager
 * through it.
 */
package com.Braderen.android;

import android.os.Bundle;

import com.SeldeDor.android.CoreConfigurations;
import com.SeldeDor.android.ConfigChecker;

public class MainActivity extends com.SeldeDor.android.MainActivity{

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        appContext = this;
        ConfigChecker checker = new ConfigChecker(this);
        // Every value is set as a string, including the port, the product type and the credit
        // flag.
        CoreConfigurations c = new CoreConfigurations();
        c.setCONFIG_ID("diamante_android");
        c.setProduct_Type("1");
        c.setApp_Name("Diamante");
        c.setApp_Name_Login("Inicio");
        c.setApp_Name_Main("Diamante TAE");
        c.setApp_Name_Billpayment("Pago de Servicios");
        c.setApp_Name_Topup("Tiempo Aire Electrónico");
        c.setApp_Name_Lottery("Loteria");
        c.setApp_Name_Bonitacard("Bonita Card");
        c.setApp_Name_Tvia("Televia");
        c.setStrace_Port("0");
        c.setURL_HOST("appdesktop.service.example:54635");
        c.setCredit_Status("true");
        c.setURL_REST("http://appdesktop.service.example:54635/wsservice.asmx");
        c.setURL_WCF("http://203.0.113.10:54640/wsMobile.svc/");
        c.setFile_Name("Diamante_TAE");
        checker.configurations = c;
        // Each of these fields receives an R resource id, either the main layout or a view id,
        // whatever its name.
        checker.versionCode = R.layout.main;
        checker.buildNumber = R.id.User;
        checker.flags = R.id.Password;
        checker.timeout = R.id.btnOk;
        checker.retryCount = R.id.tvVersion;
        // The Activities class, which reads its configuration from an intent extra, is passed here
        // as a class object.
        checker.configClass = Activities.class;
        try
        {
            // If the package lookup throws, the exception is swallowed and configName keeps
            // whatever value it already had.
            checker.configName = appContext.getPackageManager()
                    .getPackageInfo(
                            appContext.getPackageName(), 0)
                    .versionName;
        } catch (Exception e)
        {

        }
        checker.pid = android.os.Process.myPid();
        checkConnection(checker);
    }

}
