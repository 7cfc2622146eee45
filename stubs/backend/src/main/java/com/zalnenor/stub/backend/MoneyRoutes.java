/* Part of the backend stand-in (see Backend): invoices, bills and contracts. */
package com.zalnenor.stub.backend;

final class MoneyRoutes {

    private MoneyRoutes() {
    }

    static void register(Backend b) {
    }
}
