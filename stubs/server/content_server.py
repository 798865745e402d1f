#!/usr/bin/env python3
# Stand-in content server for this project (the travel quiz): it serves, from a data folder, what
# the app's ContentApi and TumblrApi ask for, so runs and tests need no outside service.
#
#   python3 content_server.py --port 8765 --data stubs/server/data    (--port 0 picks a free port)
#
# Prints "listening on http://127.0.0.1:<port>/" once ready. Point the app at it with the system
# property quiz.server=http://127.0.0.1:<port>/ (the host part of every content URL is replaced).
# Any path prefix is accepted (/travel/list.json and /list.json are the same):
#   list.json                 computed: a version (CRC-32) of ads.json, facts.json, categories.json
#                             and the name of the newest release/<name>.cdb
#   <file>                    any file of the data folder, e.g. facts.json, release/travel-1.cdb
#   images/<dir>/<name>.png   a 16x16 placeholder PNG of one colour taken from the name
#   <blog>/posts?offset=&page_number=&api_key=[&limit=]
#                             Tumblr-style page of the posts in posts.json (limit default 10)
import argparse
import json
import os
import struct
import sys
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit, unquote

DATA = "."


def crc(path):
    with open(os.path.join(DATA, path), "rb") as f:
        return zlib.crc32(f.read())


def sync_list():
    releases = sorted(n[:-4] for n in os.listdir(os.path.join(DATA, "release")) if n.endswith(".cdb"))
    body = {part: crc(part + ".json") for part in ("ads", "facts", "categories")}
    body["release"] = releases[-1] if releases else None
    return body


def png(name):
    r, g, b = zlib.crc32(name.encode()).to_bytes(4, "big")[:3]
    raw = b"".join(b"\0" + bytes((r, g, b)) * 16 for _ in range(16))

    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", 16, 16, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b""))


def posts_page(blog, query, host):
    if not query.get("api_key", [""])[0]:
        return 401, {"meta": {"status": 401, "msg": "Unauthorized"}, "response": []}
    with open(os.path.join(DATA, "posts.json"), encoding="utf-8") as f:
        posts = json.load(f)
    offset = int(query.get("offset", ["0"])[0] or 0)
    limit = int(query.get("limit", ["10"])[0] or 10)
    page = [{"id_string": p["id"], "type": "photo", "blog_name": blog, "caption": p["caption"],
             "photos": [{"original_size": {"url": "http://%s/images/posts/%s" % (host, p["image"]),
                                           "width": 16, "height": 16}}]}
            for p in posts[offset:offset + limit]]
    response = {"posts": page, "total_posts": len(posts)}
    if offset + limit < len(posts):
        params = {"offset": str(offset + limit), "page_number": "p%d" % (offset + limit)}
        response["_links"] = {"next": {"method": "GET", "query_params": params,
                                       "href": "/v2/blog/%s/posts?offset=%s" % (blog, offset + limit)}}
    return 200, {"meta": {"status": 200, "msg": "OK"}, "response": response}


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlsplit(self.path)
        parts = [unquote(p) for p in url.path.split("/") if p and p != ".."]
        if parts and parts[-1] == "posts" and len(parts) >= 2:
            status, body = posts_page(parts[-2], parse_qs(url.query), self.headers.get("Host", ""))
            return self.send(status, json.dumps(body).encode(), "application/json")
        if parts and parts[-1] == "list.json":
            return self.send(200, json.dumps(sync_list()).encode(), "application/json")
        if "images" in parts and parts[-1].endswith(".png"):
            return self.send(200, png(parts[-1]), "image/png")
        for i in range(len(parts)):
            path = os.path.join(DATA, *parts[i:])
            if os.path.isfile(path):
                with open(path, "rb") as f:
                    kind = "application/json" if path.endswith(".json") else "application/octet-stream"
                    return self.send(200, f.read(), kind)
        self.send(404, b'{"error":"not found"}', "application/json")

    def send(self, status, body, kind):
        self.send_response(status)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def log_message(self, fmt, *args):
        sys.stderr.write("content_server: " + fmt % args + "\n")


def main():
    global DATA
    parser = argparse.ArgumentParser(description="Stand-in content server for the travel quiz")
    parser.add_argument("--port", type=int, default=8765)
    parser.add_argument("--data", default=os.path.join(os.path.dirname(os.path.abspath(__file__)), "data"))
    args = parser.parse_args()
    DATA = args.data
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print("listening on http://127.0.0.1:%d/" % server.server_address[1], flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
