package com.prilavex.lootboxup.Models;

/**
 * The geolocation answer: the country of the caller's address, as a two-letter code.
 */
public class Vpn {

    private String countryCode;

    public String getCountryCode() {
        return countryCode;
    }
}
