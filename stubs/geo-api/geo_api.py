# Stand-in for the AMap reverse-geocoding web API, for local runs and tests: not the real service,
# but a small HTTP server on 127.0.0.1 (python3 standard library only) that answers the two calls
# that AddressUtil makes, GET /v3/geocode/regeo and POST /v3/batch, in the real service's shapes.
# Each answer is computed from the coordinates: the nearest place of places.csv (beside this file:
# district centres of Sichuan and other cities) within RADIUS metres gives the address, with the
# direction and the distance in metres from that place to the point; a point farther than that from
# every place gets "formatted_address":[]. Any non-blank key is taken; towncode is left empty.
# Usage: python3 geo_api.py [port]   (port 18080 by default, as application.yml expects)
import csv
import json
import math
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

RADIUS = 10000
EARTH_RADIUS = 6378137.0
DIRECTIONS = ["北", "东北", "东", "东南", "南", "西南", "西", "西北"]
AMAP_COMPONENTS = ["province", "city", "district", "citycode", "adcode", "township", "towncode"]

with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "places.csv"), encoding="utf-8") as f:
    PLACES = list(csv.DictReader(f))


def distance(lon1, lat1, lon2, lat2):
    """Great-circle distance in metres."""
    a = math.radians(lat1 - lat2) / 2
    b = math.radians(lon1 - lon2) / 2
    h = math.sin(a) ** 2 + math.cos(math.radians(lat1)) * math.cos(math.radians(lat2)) * math.sin(b) ** 2
    return 2 * EARTH_RADIUS * math.asin(math.sqrt(h))


def direction(place_lon, place_lat, lon, lat):
    """One of eight directions in which the point lies, seen from the place."""
    east = (lon - place_lon) * math.cos(math.radians(place_lat))
    north = lat - place_lat
    return DIRECTIONS[round(math.degrees(math.atan2(east, north)) / 45) % 8]


def regeocode(location):
    """The regeocode object of one "lon,lat" text, or None when it is no such text."""
    try:
        lon, lat = (float(v) for v in location.split(","))
    except ValueError:
        return None
    place, metres = min(((p, distance(float(p["longitude"]), float(p["latitude"]), lon, lat)) for p in PLACES),
                        key=lambda pm: pm[1])
    if metres > RADIUS:
        return {"formatted_address": [], "addressComponent": {name: [] for name in AMAP_COMPONENTS}}
    city = "" if place["city"] == place["province"] else place["city"]
    return {
        "formatted_address": place["province"] + city + place["district"] + place["township"]
        + place["street"] + place["number"],
        "addressComponent": {
            "province": place["province"], "city": place["city"], "district": place["district"],
            "citycode": place["citycode"], "adcode": place["adcode"], "township": place["township"],
            "towncode": "",
            "streetNumber": {
                "street": place["street"], "number": place["number"],
                "direction": direction(float(place["longitude"]), float(place["latitude"]), lon, lat),
                "distance": str(round(metres, 1)),
            },
        },
    }


def regeo(query):
    """The body of one regeo call: one location, or with batch=true several joined by "|"."""
    if not query.get("key", [""])[0].strip():
        return {"status": "0", "info": "INVALID_USER_KEY", "infocode": "10001"}
    locations = query.get("location", [""])[0].split("|")
    codes = [regeocode(location) for location in locations]
    if None in codes:
        return {"status": "0", "info": "INVALID_PARAMS", "infocode": "20000"}
    if query.get("batch", [""])[0] == "true":
        return {"status": "1", "info": "OK", "infocode": "10000", "regeocodes": codes}
    return {"status": "1", "info": "OK", "infocode": "10000", "regeocode": codes[0]}


class Handler(BaseHTTPRequestHandler):

    def answer(self, code, body):
        data = json.dumps(body, ensure_ascii=False).encode("utf-8")
        self.send_response(code)
        self.send_header("Content-Type", "application/json;charset=UTF-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def do_GET(self):
        url = urlsplit(self.path)
        if url.path != "/v3/geocode/regeo":
            return self.answer(404, {"status": "0", "info": "NOT_FOUND"})
        self.answer(200, regeo(parse_qs(url.query)))

    def do_POST(self):
        url = urlsplit(self.path)
        if url.path != "/v3/batch":
            return self.answer(404, {"status": "0", "info": "NOT_FOUND"})
        if not parse_qs(url.query).get("key", [""])[0].strip():
            return self.answer(200, {"status": "0", "info": "INVALID_USER_KEY", "infocode": "10001"})
        ops = json.loads(self.rfile.read(int(self.headers.get("Content-Length", 0))) or "{}").get("ops", [])
        self.answer(200, [{"status": 200, "body": regeo(parse_qs(urlsplit(op["url"]).query))} for op in ops])


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 18080
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
