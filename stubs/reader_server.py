#!/usr/bin/env python3
"""Stand-in for the app's server (HttpComm's HOST), for running the network layer on this machine.

python3 stubs/reader_server.py PORT DATA_FILE serves on 127.0.0.1:PORT and keeps its state in memory.
It answers the paths that the request classes call, from the users and orders of DATA_FILE.
"""
import json
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qs, urlsplit


def answer(code, message, **rest):
    return dict(ret_result={"ret_code": code, "ret_message": message}, **rest)


class Reader:
    def __init__(self, data):
        self.users = data["users"]
        self.orders = data["orders"]
        self.follows = set()  # (username of the fan, userid of the one followed)

    def user(self, key, value):
        return next((u for u in self.users if value and str(u[key]) == value), None)

    def detail(self, p):
        user = self.user("userid", p.get("UserId"))
        if user is None:
            return answer(0, "用户不存在")
        userid = str(user["userid"])
        info = {k: user[k] for k in ("userid", "nickname", "introduce")}
        info["fanscount"] = sum(1 for fan, followed in self.follows if followed == userid)
        info["isfollow"] = (p.get("UN"), userid) in self.follows
        return answer(1, "加载成功", userinfo=info)

    def follow(self, p, add):
        fan = self.user("username", p.get("UN"))
        if fan is None:
            return answer(0, "请先登录")
        author = self.user("userid", p.get("UserId"))
        if author is None:
            return answer(0, "用户不存在")
        if author is fan:
            return answer(0, "不能关注自己")
        key = (fan["username"], str(author["userid"]))
        if add == (key in self.follows):
            return answer(0, "已经关注" if add else "没有关注")
        if add:
            self.follows.add(key)
        else:
            self.follows.discard(key)
        return answer(1, "关注成功" if add else "取消关注成功")

    def order_list(self, p):
        user = self.user("username", p.get("UN"))
        if user is None:
            return answer(0, "请先登录")
        mine = [o for o in self.orders if o["username"] == user["username"] and o["status"] == p.get("Status")]
        size = int(p.get("PageSize") or 10)
        start = (int(p.get("PageIndex") or 1) - 1) * size
        items = [{k: o[k] for k in ("orderid", "money", "addtime")} for o in mine[start:start + size]]
        return answer(1, "加载成功", list={"pagecount": (len(mine) + size - 1) // size, "item": items})


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlsplit(self.path)
        body = self.rfile.read(int(self.headers.get("Content-Length") or 0)).decode("utf-8")
        params = {k: v[0] for k, v in parse_qs(url.query + "&" + body, keep_blank_values=True).items()}
        reader = self.server.reader
        routes = {
            "/User/Detail.aspx": reader.detail,
            "/User/Follower/Add.aspx": lambda p: reader.follow(p, True),
            "/User/Follower/Cancel.aspx": lambda p: reader.follow(p, False),
            "/User/Order/List.aspx": reader.order_list,
        }
        route = routes.get(url.path)
        status, result = (200, route(params)) if route else (404, answer(0, "接口不存在"))
        data = json.dumps(result, ensure_ascii=False).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    do_POST = do_GET


if __name__ == "__main__":
    server = HTTPServer(("127.0.0.1", int(sys.argv[1])), Handler)
    with open(sys.argv[2], encoding="utf-8") as f:
        server.reader = Reader(json.load(f))
    server.serve_forever()
