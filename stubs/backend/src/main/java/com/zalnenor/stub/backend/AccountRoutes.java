/* Part of the backend stand-in (see Backend): account jobs: register, forgotten password, change password, change phone, logout, SMS codes. */
package com.zalnenor.stub.backend;

final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(Backend b) {
    }
}
