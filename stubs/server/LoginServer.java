/* Login server stand-in on loopback: java -cp target/classes server.LoginServer 18765 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class LoginServer {

	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				Map<String, String> params = new HashMap<>();
				for (String pair : new String(exchange.getRequestBody().readAllBytes(), "UTF-8").split("&")) {
					String[] kv = pair.split("=");
					if (kv.length == 2) {
						params.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
					}
				}
				byte[] reply = answer(exchange.getRequestURI().getPath(), params).getBytes("UTF-8");
				exchange.sendResponseHeaders(200, reply.length);
				exchange.getResponseBody().write(reply);
				exchange.close();
			}
		});
		server.start();
		return server;
	}

	static String answer(String path, Map<String, String> params) {
		if (path.equals("/check")) {
			return params.containsKey("userId") && params.containsKey("token") ? "{\"code\":0}" : "{\"code\":1,\"msg\":\"token无效\"}";
		}
		if (path.equals("/token") && params.containsKey("uid")) {
			return "{\"code\":0,\"token\":\"" + tokenFor(params.get("uid")) + "\"}";
		}
		return "{\"code\":2,\"msg\":\"缺少uid\"}";
	}

	public static String tokenFor(String uid) {
		return UUID.nameUUIDFromBytes(uid.getBytes()).toString();
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]));
	}
}
