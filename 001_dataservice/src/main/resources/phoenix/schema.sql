-- Phoenix tables of the data service. Statements end with ";", lines starting with "--" are comments.
-- Tables that the code also reads or writes through the HBase API use COLUMN_ENCODED_BYTES=0, so that
-- HBase column qualifiers are the column names, in the family that the code names.

-- 经纬度逆地址信息 (PositionalAddressServiceImpl): row key = FLOAT longitude + FLOAT latitude
-- (PhTypeUtil encoding), cells in family "0".
CREATE TABLE IF NOT EXISTS POSITION_INFO (
    LONGITUDE FLOAT NOT NULL,
    LATITUDE FLOAT NOT NULL,
    "0".ADCODE VARCHAR,
    "0".BUILDING VARCHAR,
    "0".BUILDING_TYPE VARCHAR,
    "0".CITY VARCHAR,
    "0".CITY_CODE VARCHAR,
    "0".DISTRICT VARCHAR,
    "0".NEIGHBORHOOD VARCHAR,
    "0".NEIGHBORHOOD_TYPE VARCHAR,
    "0".PROVINCE VARCHAR,
    "0".STREET VARCHAR,
    "0".STREET_NUMBER VARCHAR,
    "0".TOWNSHIP VARCHAR,
    "0".CROSSES VARCHAR,
    "0".FORMATTED_ADDRESS VARCHAR,
    "0".POIS VARCHAR,
    "0".ROADS VARCHAR,
    CONSTRAINT PK PRIMARY KEY (LONGITUDE, LATITUDE)
) COLUMN_ENCODED_BYTES=0;
