/* Part of the backend stand-in (see Backend): the message centre (articles), push history and web pages. */
package com.zalnenor.stub.backend;

final class MessageRoutes {

    private MessageRoutes() {
    }

    static void register(Backend b) {
    }
}
