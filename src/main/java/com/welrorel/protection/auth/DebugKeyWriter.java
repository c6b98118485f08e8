/*
 * A consumer that writes a DebugKey's key into the given JSON builder under "debug_key". It can be
 * handed to an ifPresent call, so the key is written only when one exists.
 */
package com.welrorel.protection.auth;

import com.welrorel.protection.functional.Consumer;
import com.welrorel.protection.json.JsonObjectBuilder;
import com.welrorel.protection.model.DebugKey;

final class DebugKeyWriter
implements Consumer<DebugKey>
{
	static public Consumer<DebugKey> create(JsonObjectBuilder json)
	{
		return new DebugKeyWriter(json);
	}

	private DebugKeyWriter(JsonObjectBuilder json)
	{
		this.json = json;
	}

	private final JsonObjectBuilder json;

	@Override
	final public void accept(DebugKey debugKey)
	{
		json.put("debug_key", debugKey.getKey());
	}
}
