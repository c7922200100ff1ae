#!/usr/bin/env bash
# Starts (or stops) the hosts that the data service and its tests need, all on 127.0.0.1:
#   Redis with a Sentinel watching it (master name "mymaster");
#   MariaDB on port 3306, database and user "dataservice" (password "dataservice"), with the tables of
#   dataservice/src/main/resources/mysql/schema.sql;
#   the Phoenix/HBase stand-in (stubs/phoenix-hbase: an in-process HBase mini cluster with Phoenix, for
#   local runs and tests) with ZooKeeper on port 2181, znode parent /hbase-unsecure, and the tables of
#   dataservice/src/main/resources/phoenix/schema.sql;
#   the stand-in of the AMap reverse-geocoding web API (stubs/geo-api: a python3 server that answers
#   from its list of places) on port 18080, where application.yml's gaode.api.url points.
# MariaDB and the Phoenix/HBase stand-in start empty each time.
# Usage: scripts/hosts.sh start|stop
set -euo pipefail
ROOT="$(cd "$(dirname "$0")/.." && pwd)"
RUN="$ROOT/target/hosts"

need_pkg() { # command package
  command -v "$1" >/dev/null 2>&1 && return 0
  if [ "$(id -u)" = 0 ]; then SUDO=""; else SUDO="sudo"; fi
  $SUDO apt-get update -qq && DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y -qq "$2" >/dev/null
}

wait_for() { # description command...
  local what="$1"; shift
  for _ in $(seq 1 120); do
    if "$@" >/dev/null 2>&1; then echo "$what is up"; return 0; fi
    sleep 1
  done
  echo "$what did not start" >&2; return 1
}

start_redis() {
  need_pkg redis-server redis-server
  need_pkg redis-sentinel redis-sentinel
  mkdir -p "$RUN/redis"
  redis-server --bind 127.0.0.1 --port 6379 --daemonize yes --save '' --appendonly no \
    --dir "$RUN/redis" --pidfile "$RUN/redis.pid" --logfile "$RUN/redis.log"
  wait_for "redis" redis-cli -p 6379 ping
  cat > "$RUN/sentinel.conf" <<CONF
bind 127.0.0.1
port 26379
daemonize yes
pidfile $RUN/sentinel.pid
logfile $RUN/sentinel.log
dir $RUN/redis
sentinel monitor mymaster 127.0.0.1 6379 1
CONF
  redis-sentinel "$RUN/sentinel.conf"
  wait_for "redis sentinel" sh -c "redis-cli -p 26379 sentinel get-master-addr-by-name mymaster | grep -q 6379"
}

running() { # pidfile: the process of the pid file is alive
  [ -f "$1" ] && kill -0 "$(cat "$1")" 2>/dev/null
}

start_mariadb() {
  if running "$RUN/mariadb.pid"; then echo "mariadb is already running"; return 0; fi
  need_pkg mariadb-install-db mariadb-server
  local dir="$RUN/mariadb" sock="$RUN/mariadb/mysqld.sock" me
  me="$(id -un)"
  rm -rf "$dir"
  mkdir -p "$dir"
  mariadb-install-db --no-defaults --user="$me" --datadir="$dir/data" --skip-test-db \
    >"$RUN/mariadb-install.log" 2>&1
  setsid nohup "$(command -v mariadbd || echo /usr/sbin/mariadbd)" --no-defaults --user="$me" --datadir="$dir/data" \
    --bind-address=127.0.0.1 --port=3306 --socket="$sock" --pid-file="$RUN/mariadb.pid" --log-error="$RUN/mariadb.log" \
    >/dev/null 2>&1 &
  wait_for "mariadb" mariadb-admin --no-defaults --socket="$sock" -u"$me" ping
  mariadb --no-defaults --socket="$sock" -u"$me" <<SQL
CREATE DATABASE IF NOT EXISTS dataservice DEFAULT CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'dataservice'@'127.0.0.1' IDENTIFIED BY 'dataservice';
CREATE USER IF NOT EXISTS 'dataservice'@'localhost' IDENTIFIED BY 'dataservice';
GRANT ALL PRIVILEGES ON dataservice.* TO 'dataservice'@'127.0.0.1';
GRANT ALL PRIVILEGES ON dataservice.* TO 'dataservice'@'localhost';
SQL
  mariadb --no-defaults -h127.0.0.1 -P3306 -udataservice -pdataservice dataservice \
    < "$ROOT/dataservice/src/main/resources/mysql/schema.sql"
  wait_for "mariadb user dataservice" mariadb --no-defaults -h127.0.0.1 -P3306 -udataservice -pdataservice \
    dataservice -e 'select 1'
}

start_geo_api() {
  if running "$RUN/geo-api.pid"; then echo "geo api stand-in is already running"; return 0; fi
  need_pkg python3 python3
  setsid nohup python3 "$ROOT/stubs/geo-api/geo_api.py" 18080 >"$RUN/geo-api.log" 2>&1 </dev/null &
  echo $! > "$RUN/geo-api.pid"
  wait_for "geo api stand-in" bash -c 'exec 3<>/dev/tcp/127.0.0.1/18080'
}

# JDK 17 flags that HBase needs to run quietly.
JDK_FLAGS=(--add-opens java.base/java.lang=ALL-UNNAMED --add-opens java.base/java.lang.reflect=ALL-UNNAMED
  --add-opens java.base/java.nio=ALL-UNNAMED --add-opens java.base/sun.nio.ch=ALL-UNNAMED
  --add-opens java.base/jdk.internal.ref=ALL-UNNAMED --add-exports java.base/jdk.internal.misc=ALL-UNNAMED
  -Dorg.apache.hbase.thirdparty.io.netty.tryReflectionSetAccessible=true)

launch_phoenix() { # builds the stand-in and starts it in the background
  if running "$RUN/phoenix.pid"; then return 0; fi
  need_pkg java openjdk-17-jdk-headless
  need_pkg mvn maven
  local stub="$ROOT/stubs/phoenix-hbase"
  (cd "$stub" && mvn -B -q package >"$RUN/phoenix-build.log" 2>&1) \
    || { echo "building $stub failed:" >&2; tail -n 30 "$RUN/phoenix-build.log" >&2; return 1; }
  rm -rf "$RUN/phoenix-data"
  setsid nohup java "${JDK_FLAGS[@]}" -cp "$stub/target/classes:$stub/target/lib/*" stubs.phoenixhbase.PhoenixHbaseStandIn \
    "$ROOT/dataservice/src/main/resources/phoenix/schema.sql" "$RUN/phoenix-data" \
    >"$RUN/phoenix.log" 2>&1 </dev/null &
  echo $! > "$RUN/phoenix.pid"
}

wait_phoenix() { # waits (up to 10 minutes) until the stand-in prints READY
  for _ in $(seq 1 600); do
    if grep -q '^READY' "$RUN/phoenix.log"; then echo "phoenix/hbase stand-in is up"; return 0; fi
    kill -0 "$(cat "$RUN/phoenix.pid")" 2>/dev/null || break
    sleep 1
  done
  echo "phoenix/hbase stand-in did not start (see $RUN/phoenix.log):" >&2
  tail -n 20 "$RUN/phoenix.log" >&2; return 1
}

stop_pid() { # pidfile: ends the process, waits (up to a minute) for it to exit, then kills it
  if [ -f "$1" ]; then
    local pid
    pid="$(cat "$1")"
    kill "$pid" 2>/dev/null || true
    for _ in $(seq 1 60); do
      kill -0 "$pid" 2>/dev/null || break
      sleep 1
    done
    kill -9 "$pid" 2>/dev/null || true
    rm -f "$1"
  fi
}

case "${1:-}" in
  start)
    mkdir -p "$RUN"
    launch_phoenix
    start_redis
    start_mariadb
    start_geo_api
    wait_phoenix
    ;;
  stop)
    stop_pid "$RUN/geo-api.pid"
    stop_pid "$RUN/phoenix.pid"
    stop_pid "$RUN/mariadb.pid"
    stop_pid "$RUN/sentinel.pid"
    stop_pid "$RUN/redis.pid"
    ;;
  *)
    echo "usage: $0 start|stop" >&2; exit 2 ;;
esac
