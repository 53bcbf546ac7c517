/*
 * Maps each sub-product to an integer id. The ids are neither sequential nor in declaration order,
 * so use getValue, not ordinal().
 */
package com.SeldeDor.android.enumerators;

public enum SubProductTypes {
    TAE(1)
    ,PagoDeServicios(2)
    ,Caic(3)
    ,BonitaCard(4)
    ,TeleVia(5)
    ,Loteria(6)
    ,PoniPin(11)
    ,Todito(8)
    ,AmericanAssit(13)
    ,Zuggy(14)
    ,ACE(12)
    ,Datos(18)
    ;

    private final int value;
    SubProductTypes(int v) {value=v;}
    public final int getValue() {return value;}
}
