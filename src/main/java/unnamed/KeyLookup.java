/*
 * Declares two key lookups, by key id or by JSON Web Key, each in Kotlin suspend form.
 */
package unnamed;

import com.google.gson.JsonObject;

import kotlin.coroutines.Continuation;

public interface KeyLookup {

    Object lookupByKeyId(String keyId, String algorithm, Continuation continuation);

    Object lookupByJwk(JsonObject jsonWebKey, String algorithm, Continuation continuation);

}
