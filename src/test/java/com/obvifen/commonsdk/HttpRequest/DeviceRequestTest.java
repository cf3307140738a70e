/*
 * Checks DeviceRequest.doRequestSendPhoneNum against SdkServerStub on a free local port, with both
 * the primary and backup phone URLs aimed at it and command 18 sent first so a user is logged in.
 * The method returns the server's code as text, or "false" when neither URL answers.
 */
package com.obvifen.commonsdk.HttpRequest;

import com.obvifen.commonsdk.Function.CommonManger;
import com.obvifen.commonsdk.SdkTestBase;
import com.obvifen.commonsdk.configure.QdConfig;
import com.obvifen.stubs.SdkServerStub;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.net.ServerSocket;

import static org.junit.Assert.assertEquals;

/** The phone number upload, signed with the login's comsdk time and token, against the SDK server stand-in. */
public class DeviceRequestTest extends SdkTestBase {
    private HttpServer server;
    private String serverUrl;

    @Before
    public void startServerAndLogin() throws Exception {
        // Port 0 lets the OS pick a free port, and the real port is then read back from the
        // server's address.
        server = SdkServerStub.start(0);
        serverUrl = "http://localhost:" + server.getAddress().getPort() + "/user/phone";
        QdConfig.UserPhoneUrl = serverUrl;
        QdConfig.UserPhoneUrl_backup = serverUrl;
        binder.callFunc(18, null);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void goodRequestIsKeptByTheServer() {
        assertEquals("0", new DeviceRequest().doRequestSendPhoneNum("13800138000"));
        assertEquals("13800138000", SdkServerStub.phones.get(CommonManger.uidS));
    }

    @Test
    public void backupUrlAnswersWhenTheFirstIsDownAndBothDownIsFalse() throws Exception {
        // Binding a ServerSocket and closing it at once gives a local port that nothing listens
        // on, so the primary URL fails to connect.
        try (ServerSocket closed = new ServerSocket(0)) {
            QdConfig.UserPhoneUrl = "http://localhost:" + closed.getLocalPort() + "/user/phone";
        }
        assertEquals("0", new DeviceRequest().doRequestSendPhoneNum("13900139000"));
        // Once the backup also points at the closed port, no URL answers.
        QdConfig.UserPhoneUrl_backup = QdConfig.UserPhoneUrl;
        assertEquals("false", new DeviceRequest().doRequestSendPhoneNum("13900139000"));
    }

    @Test
    public void serverRefusesABadNumber() {
        assertEquals("1002", new DeviceRequest().doRequestSendPhoneNum("12345"));
    }
}
