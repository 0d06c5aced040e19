#!/usr/bin/env bash
# Installs PostgreSQL when it is absent, starts it, and creates the role and the two databases
# (epsa, npsa) that the Dao.properties files name, with the schemas, sequence and functions in
# each service's schema.sql. The tables come from the entity mappings when a service starts.
# Safe to run again. Run as root.
set -euo pipefail
cd "$(dirname "$0")/.."
res=src/main/resources/esac/archive

if ! ls /usr/lib/postgresql/*/bin/pg_ctl >/dev/null 2>&1; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq postgresql >/dev/null
fi
version=$(ls /usr/lib/postgresql | sort -V | tail -1)
if ! pg_lsclusters -h | grep -q "^$version main"; then
  pg_createcluster "$version" main >/dev/null
fi
pg_ctlcluster "$version" main start >/dev/null 2>&1 || true
for i in $(seq 30); do pg_isready -q -h localhost && break; sleep 1; done

psql_postgres() { (cd /tmp && runuser -u postgres -- psql -q -v ON_ERROR_STOP=1 "$@"); }
psql_postgres -d postgres <<'SQL'
DO $$ BEGIN
  IF NOT EXISTS (SELECT 1 FROM pg_roles WHERE rolname = 'psa') THEN
    CREATE ROLE psa LOGIN PASSWORD 'psa';
  END IF;
END $$;
SQL
for db in epsa npsa; do
  if ! psql_postgres -d postgres -tAc "SELECT 1 FROM pg_database WHERE datname = '$db'" | grep -q 1; then
    psql_postgres -d postgres -c "CREATE DATABASE $db OWNER psa"
  fi
  PGPASSWORD=psa PGOPTIONS="-c client_min_messages=warning" psql -q -v ON_ERROR_STOP=1 -h localhost -U psa -d "$db" -f "$res/$db/persistence/schema.sql"
done
echo "PostgreSQL $version: databases epsa and npsa ready"
