#!/usr/bin/env python3
# Stand-in for the shop's API server (Constants.BASE_URL), which can't be had here.
# It serves the five paths of Constants under any prefix and computes every answer from the data
# in the file named by SHOP_DATA (default: stubs/shop.json), in the envelope that OldApiResp reads:
# {"code": 200, "data": ...}; an unbound device code or an unknown store gets code 400.
# Usage: python3 stubs/shop_server.py PORT   (0 takes a free port); it prints the port it serves.
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

DATA = json.load(open(os.environ.get("SHOP_DATA", "stubs/shop.json"), encoding="utf-8"))


def goods_list(store, query):
    goods = [g for g in store["goods"] if "stcid" not in query or g["stc_id"] == int(query["stcid"])]
    page, size = int(query.get("page", 1)), int(query.get("pagesize", 10))
    return {"list": goods[(page - 1) * size:page * size]}


# path -> the answer for a known store
STORE_PATHS = {
    "Goods/goods_list": goods_list,
    "Goods/goods_class": lambda store, query: store["categories"],
    "Index/fengcairongyu": lambda store, query: store["publicity"],
    "Index/store_info": lambda store, query: store["info"],
}


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        query = {k: v[0] for k, v in parse_qs(url.query).items()}
        if url.path.endswith("/Device/check_device"):
            store = DATA["stores"].get(DATA["devices"].get(query.get("code")))
            answer = lambda store, query: store["info"]
        else:
            store = DATA["stores"].get(query.get("store_id"))
            answer = next((f for p, f in STORE_PATHS.items() if url.path.endswith("/" + p)), None)
            if answer is None:
                return self.send_error(404)
        body = json.dumps({"code": 200, "data": answer(store, query)} if store else {"code": 400, "data": None},
                          ensure_ascii=False).encode("utf-8")
        self.send_response(200)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    server = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1])), Handler)
    print(server.server_port, flush=True)
    server.serve_forever()
