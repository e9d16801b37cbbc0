/*
 * Immutable quote event whose two getters supply the symbol and price columns the JDBC tests
 * query.
 */
package com.espertech.esper.jdbc;

public class SupportQuote {
    private final String symbol;
    private final double price;

    public SupportQuote(String symbol, double price) {
        this.symbol = symbol;
        this.price = price;
    }

    public String getSymbol() {
        return symbol;
    }

    public double getPrice() {
        return price;
    }
}
