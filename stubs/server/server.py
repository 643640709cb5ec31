#!/usr/bin/env python3
"""Stand-in for the app's ASMX web service (the real one is the product's own and can't be had).

The app posts form fields to <WEBURL>/<Service>.asmx/<function> and reads a JSON object from the
reply. This server answers each call from a data folder that its user fills: the reply for a
function is the file <data>/<function>.json, sent as it stands; a function with no file gets
HTTP 500. It prints each call's function and fields.

    python3 stubs/server/server.py [--port 8089] [--data stubs/server/data]

The port and the folder may also come from the settings NEWSFLY_PORT and NEWSFLY_DATA. It listens
on 127.0.0.1 only.
"""
import argparse
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qsl, urlsplit


class Handler(BaseHTTPRequestHandler):
    data_dir = "."

    def do_POST(self):
        length = int(self.headers.get("Content-Length") or 0)
        body = self.rfile.read(length).decode("utf-8", "replace")
        self.answer(dict(parse_qsl(body, keep_blank_values=True)))

    def do_GET(self):
        self.answer(dict(parse_qsl(urlsplit(self.path).query, keep_blank_values=True)))

    def answer(self, fields):
        function = urlsplit(self.path).path.rstrip("/").split("/")[-1]
        print("call %s %s" % (function, fields), flush=True)
        path = os.path.join(self.data_dir, os.path.basename(function) + ".json")
        if os.path.isfile(path):
            with open(path, "rb") as f:
                reply, status = f.read(), 200
        else:
            reply, status = ("no reply for %s in %s" % (function, self.data_dir)).encode("utf-8"), 500
        self.send_response(status)
        self.send_header("Content-Type", "text/plain; charset=utf-8")
        self.send_header("Content-Length", str(len(reply)))
        self.end_headers()
        self.wfile.write(reply)

    def log_message(self, fmt, *args):
        pass


def main():
    parser = argparse.ArgumentParser()
    parser.add_argument("--port", type=int, default=int(os.environ.get("NEWSFLY_PORT", "8089")))
    parser.add_argument("--data", default=os.environ.get("NEWSFLY_DATA",
                        os.path.join(os.path.dirname(os.path.abspath(__file__)), "data")))
    args = parser.parse_args()
    Handler.data_dir = args.data
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print("serving %s on 127.0.0.1:%d" % (args.data, args.port), flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        sys.exit(0)


if __name__ == "__main__":
    main()
