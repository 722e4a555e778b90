// Stand-in for the payment backend (see StandInServer): one area of its calls.
package com.zenvito.standin;

/**
 * One area of the backend (login, app shell, orders...): registers its calls on the server with
 * {@link StandInServer#open}, {@link StandInServer#auth} or {@link StandInServer#file}. An area is
 * made fresh for each server, so it may keep transient state (challenges...) in its fields; stored
 * data lives in {@link StandInServer#db}.
 */
public interface Api {

    void register(StandInServer server);

    interface Handler {
        Reply handle(Call call) throws Exception;
    }
}
