#!/usr/bin/env bash
# Starts (or stops) the hosts that the data service and its tests need, all on 127.0.0.1:
#   Redis with a Sentinel watching it (master name "mymaster").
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

stop_pid() { # pidfile
  if [ -f "$1" ]; then
    kill "$(cat "$1")" 2>/dev/null || true
    rm -f "$1"
  fi
}

case "${1:-}" in
  start)
    mkdir -p "$RUN"
    start_redis
    ;;
  stop)
    stop_pid "$RUN/sentinel.pid"
    stop_pid "$RUN/redis.pid"
    ;;
  *)
    echo "usage: $0 start|stop" >&2; exit 2 ;;
esac
