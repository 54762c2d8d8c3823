/*
 * Part of the shop server's stand-in (see ShopServer): the account paths that the login, register and
 * forget-password screens call (api/auth/login, register, sendcode, changepwd). Codes are "sent" through
 * ShopServer.sendCode, which writes them to the server's log.
 */
package shopserver;

import java.util.Collections;

class AccountRoutes {

    AccountRoutes(final ShopServer server) {
        // 登录: {type "1", mobile, password} -> {token}
        server.on("api/auth/login", req -> {
            String mobile = req.need("mobile", "手机号不能为空");
            String password = req.need("password", "密码不能为空");
            ShopServer.User u = registered(server, mobile);
            if (!password.equals(u.password)) {
                throw new ShopServer.Fail("密码错误");
            }
            return Collections.singletonMap("token", server.login(u));
        });

        // 发送验证码: no type for registration (the mobile must be free); type "3" to reset the login
        // password and "4" to reset the pay password (the mobile must be registered).
        server.on("api/auth/sendcode", req -> {
            String mobile = req.need("mobile", "手机号不能为空");
            String type = req.get("type");
            if (type.isEmpty()) {
                if (server.users.containsKey(mobile)) {
                    throw new ShopServer.Fail("该手机号已注册");
                }
            } else {
                registered(server, mobile);
            }
            server.sendCode(mobile);
            return null;
        });

        // 注册: {mobile, code, password}
        server.on("api/auth/register", req -> {
            String mobile = req.need("mobile", "手机号不能为空");
            String password = req.need("password", "密码不能为空");
            if (server.users.containsKey(mobile)) {
                throw new ShopServer.Fail("该手机号已注册");
            }
            server.checkCode(mobile, req.get("code"));
            server.addUser(mobile, password);
            return null;
        });

        // 忘记密码: {mobile, code, password}
        server.on("api/auth/changepwd", req -> {
            String mobile = req.need("mobile", "手机号不能为空");
            String password = req.need("password", "密码不能为空");
            ShopServer.User u = registered(server, mobile);
            server.checkCode(mobile, req.get("code"));
            u.password = password;
            return null;
        });
    }

    private static ShopServer.User registered(ShopServer server, String mobile) {
        ShopServer.User u = server.users.get(mobile);
        if (u == null) {
            throw new ShopServer.Fail("该手机号未注册");
        }
        return u;
    }
}
