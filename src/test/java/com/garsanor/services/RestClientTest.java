/*
 * Calls the user and text services through their data managers against Backend, which is started
 * before every test. Asynchronous calls report to callbacks that complete a CompletableFuture, and
 * await blocks on it for at most 20 seconds. A callback that never fires therefore fails with a
 * timeout instead of hanging. The user test registers, logs in synchronously with right and wrong
 * passwords, logs in through the callback and updates the name. The text test checks which text
 * comes back for a regional key, for a different nucleo and for an unknown key.
 */
package com.garsanor.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garsanor.renfehorarios.R;
import com.garsanor.renfehorarios.persistence.GarsanorTrenesAplication;
import com.garsanor.services.beans.user.User;
import com.garsanor.services.datamanager.AppDataManager;
import com.garsanor.services.datamanager.UserDataManager;
import com.garsanor.services.datamanager.delegates.ErrorResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;
import standin.Backend;

@RunWith(RobolectricTestRunner.class)
public class RestClientTest {

    @Before
    public void startBackend() {
        // Each test starts with the backend running, whatever an earlier test left.
        Backend.start();
    }

    private static <T> T await(CompletableFuture<T> future) throws Exception {
        // get throws TimeoutException after 20 seconds, which fails the test.
        return future.get(20, TimeUnit.SECONDS);
    }

    private static Response<User> register(User user) throws Exception {
        CompletableFuture<Response<User>> done = new CompletableFuture<>();
        // Only the response is kept; the callback's error argument is ignored.
        UserDataManager.registerServicesUser(user, (data, error) -> done.complete(data));
        return await(done);
    }

    @Test
    public void userRegistersLogsInAndIsUpdated() throws Exception {
        User user = new User();
        user.setUserName("nuevo@example.com");
        user.setPassword("secreta1");
        user.setName("Luis");
        assertTrue(register(user).isSuccessful());

        // The one-argument overload returns the Response directly, without a callback.
        assertTrue(UserDataManager.loginServicesUser(user).isSuccessful());
        User wrong = new User();
        wrong.setUserName("nuevo@example.com");
        wrong.setPassword("otra");
        // The same user name with another password gets an unsuccessful response.
        assertFalse(UserDataManager.loginServicesUser(wrong).isSuccessful());

        CompletableFuture<Response<User>> login = new CompletableFuture<>();
        UserDataManager.loginServicesUser(user, (data, error) -> login.complete(data));
        assertEquals("Luis", await(login).body().getName());

        user.setName("Luis Miguel");
        CompletableFuture<Response<User>> updated = new CompletableFuture<>();
        UserDataManager.updateServicesUser(user, (data, error) -> updated.complete(data));
        assertEquals("Luis Miguel", await(updated).body().getName());
    }

    private static String[] text(String key, boolean region, int nucleo) throws Exception {
        CompletableFuture<String[]> done = new CompletableFuture<>();
        AppDataManager.getText(GarsanorTrenesAplication.getInstance(), key, R.string.error_generico, region, nucleo,
                (text, error) -> done.complete(new String[] {text, error == null ? null : error.getCodError()}));
        return await(done);
    }

    @Test
    public void textTakesTheRegionalOneThenThePlainOneThenTheDefault() throws Exception {
        // With nucleo 10 the key yields a text mentioning Madrid. With nucleo 20 it yields a
        // different text, and neither reports an error.
        String[] regional = text("BUY_CONDITIONS_CER", true, 10);
        String[] plain = text("BUY_CONDITIONS_CER", true, 20);
        String[] unknown = text("NO_SUCH_TEXT", true, 10);

        assertTrue(regional[0].contains("Madrid"));
        assertNull(regional[1]);
        assertFalse(plain[0].equals(regional[0]));
        assertNull(plain[1]);
        // An unknown key returns the default resource string passed to getText, along with error
        // code "01".
        assertEquals(GarsanorTrenesAplication.getInstance().getString(R.string.error_generico), unknown[0]);
        assertEquals("01", unknown[1]);
    }
}
