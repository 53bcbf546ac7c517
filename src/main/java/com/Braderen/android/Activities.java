/*
 * Sets up the screen activity from a configuration that the launching intent passes in as JSON. A
 * reflection helper gathers named resource ids from three id classes into one map, and that map
 * seeds a ConfigValidator. The decoded configuration and the same fourteen layout ids then go to
 * both the validator and a ConfigHolder. All of this is stored before the superclass onCreate
 * runs, and screens are set up only when the validator reports the data as valid.
 */
package com.Braderen.android;

import android.os.Bundle;

import com.SeldeDor.android.CoreConfigurations;
import com.SeldeDor.android.ConfigHolder;
import com.SeldeDor.android.ConfigValidator;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class Activities extends com.SeldeDor.android.Activities
{

    // Maps every resource field name of the id, layout and drawable tables to its value
    private static Map<String,Integer> resourceIdsByName ()
    {
        // The three classes are read in turn into one map, so when two of them share a field name
        // the later one overwrites it: drawable entries win over layout entries, and layout
        // entries win over view entries.
        Map<String,Integer> idsByName = new HashMap<String,Integer>();
        Class<?> c = ViewIds.class;
        Field[] fields = c.getDeclaredFields();
        for (Field field : fields)
        {
            // Lets non-public fields be read; the null target passed to get below suits static
            // fields only.
            field.setAccessible(true);
            try
            {
                idsByName.put(field.getName(), (Integer) field.get(null));
            } catch(IllegalAccessException e)
            {
                // A field that cannot be read is logged and left out of the map, and the loop goes
                // on with the next field.
                e.printStackTrace();
            }
        }
        c=LayoutIds.class;
        fields = c.getDeclaredFields();
        for (Field field : fields)
        {
            field.setAccessible(true);
            try
            {
                idsByName.put(field.getName(), (Integer) field.get(null));
            } catch(IllegalAccessException e)
            {
                e.printStackTrace();
            }
        }

        c=DrawableIds.class;
        fields = c.getDeclaredFields();
        for (Field field : fields)
        {
            field.setAccessible(true);
            try
            {
                idsByName.put(field.getName(), (Integer) field.get(null));
            } catch(IllegalAccessException e)
            {
                e.printStackTrace();
            }
        }
        return idsByName;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The validator and holder are inherited fields, and both are filled here so they are
        // already set when the superclass onCreate runs.
        resourceIds = new ConfigValidator(this,resourceIdsByName());

        // The extra holds the configuration as a JSON string, which Gson decodes into one
        // CoreConfigurations object shared by the validator and the holder below.
        String j = getIntent().getExtras().getString("CoreConfigurations");
        CoreConfigurations config = new Gson().fromJson(j,CoreConfigurations.class);
        resourceIds.configs = config;

        // This list and the array assigned to appConfig.ids below hold the same fourteen layouts
        // in the same order.
        resourceIds.productIds = Arrays.asList(
                R.layout.tae3,
                R.layout.pago_de_servicios4,
                R.layout.reportes,
                R.layout.otros_servicios,
                R.layout.ticket_recovery,
                R.layout.traspasos,
                R.layout.televia2,
                R.layout.loteria2,
                R.layout.bonita_card2,
                R.layout.ponipin,
                R.layout.todito_card,
                R.layout.caic,
                R.layout.zuggy,
                R.layout.american_assist
        );
        appConfig = new ConfigHolder(this);

        appConfig.configurations = config;
        appConfig.ids = new Integer[]{
                R.layout.tae3,
                R.layout.pago_de_servicios4,
                R.layout.reportes,
                R.layout.otros_servicios,
                R.layout.ticket_recovery,
                R.layout.traspasos,
                R.layout.televia2,
                R.layout.loteria2,
                R.layout.bonita_card2,
                R.layout.ponipin,
                R.layout.todito_card,
                R.layout.caic,
                R.layout.zuggy,
                R.layout.american_assist
        };

        super.onCreate(savedInstanceState);

        // Runs only after super.onCreate has returned, and setupScreens is skipped whenever
        // validation fails.
        if ( resourceIds.isValid() )
        {
            setupScreens();

        }
    }

}
