/*
 * Drives BrowserViewModel's requests against a local BackendServer started by Backend.start and
 * checks the parsed results. Each request is fired, then Backend.waitFor polls until the view
 * model's LiveData holds a value, whose getData().getData() unwraps the payload. The mail test
 * reads the verification code out of the server's log and sends it back, first altered and then as
 * sent.
 */
package com.base.app.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import backend.BackendServer;

import com.base.app.http.bean.BrowserChangyongUrl;
import com.base.app.http.bean.VpnConfig;
import com.free.browsers.BrowserViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import testutil.Backend;

/** BrowserViewModel's calls on Api against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BrowserApiTest {

    @Test
    public void changYongUrlListsTheServersSites() throws Exception {
        Backend.start();
        BrowserViewModel vm = new BrowserViewModel();
        vm.getChangYongUrl();
        Backend.waitFor(() -> vm.getChangyongUrlResult().getValue() != null);
        List<BrowserChangyongUrl> sites = vm.getChangyongUrlResult().getValue().getData().getData();
        // The server lists four sites; the first is checked by name, URL and its color as an int.
        assertEquals(4, sites.size());
        assertEquals("Wikipedia", sites.get(0).getName());
        assertEquals("https://www.wikipedia.org", sites.get(0).getUrl());
        assertEquals(0xFF659EE9, sites.get(0).getColor());
    }

    @Test
    public void configGivesServerDataAndProfileUrlOnTheServer() throws Exception {
        BackendServer server = Backend.start();
        BrowserViewModel vm = new BrowserViewModel();
        vm.getConfig();
        Backend.waitFor(() -> vm.getConfigReult().getValue() != null);
        VpnConfig config = vm.getConfigReult().getValue().getData().getData();
        assertEquals("127.0.0.1", config.getServerData().getIp());
        assertEquals("1194", config.getServerData().getPort());
        assertEquals("LO", config.getCountry().getCode());
        assertEquals(1.0, Double.parseDouble(config.getApp_version()), 0);
        // The profile download URL is built on the server's own base URL, so the client fetches it
        // from the same server.
        assertEquals(server.baseUrl() + "vpn/server.ovpn", config.getDownload_url());
    }

    @Test
    public void mailCodeIsAcceptedOnlyAsSent() throws Exception {
        BackendServer server = Backend.start();
        BrowserViewModel vm = new BrowserViewModel();
        vm.sendEmail("user@example.com");
        Backend.waitFor(() -> vm.getSendEmailResult().getValue() != null);
        assertNotNull(vm.getSendEmailResult().getValue().getData());
        // Takes the last log line for this address, since reduce keeps b each time, so an earlier
        // mail to the same address is not picked.
        String line = server.log.stream().filter(l -> l.startsWith("mail to user@example.com")).reduce((a, b) -> b).get();
        // The code is the last four characters of that line.
        String code = line.substring(line.length() - 4);
        // Picks a four-digit value sure to differ from the real code.
        String wrong = code.equals("0000") ? "1111" : "0000";

        vm.checkEmailCode("user@example.com", wrong);
        Backend.waitFor(() -> vm.getCheckEmaiCodeResult().getValue() != null);
        assertNull(vm.getCheckEmaiCodeResult().getValue().getData());
        // A rejected code gives null data and the API error's respCode 403.
        assertEquals("403", vm.getCheckEmaiCodeResult().getValue().getApiError().respCode);

        // Clears the old reply so the next waitFor waits for the new one instead of passing at
        // once on the rejection.
        vm.getCheckEmaiCodeResult().setValue(null);
        vm.checkEmailCode("user@example.com", code);
        Backend.waitFor(() -> vm.getCheckEmaiCodeResult().getValue() != null);
        assertEquals("000", vm.getCheckEmaiCodeResult().getValue().getData().respCode);
        assertTrue(ShadowLog.getLogsForTag("httpLog").isEmpty()); // not a debuggable build: no mails or codes in the log
    }
}
